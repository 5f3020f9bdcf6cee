// Stand-in for a rotation completion callback under an invented name: gets the output path.
package rotationresult

fun interface CompletionHandler {
    fun invoke(outputPath: String)
}
