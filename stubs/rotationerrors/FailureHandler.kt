// Stand-in for a rotation failure callback under an invented name: gets the error message.
package rotationerrors

fun interface FailureHandler {
    fun invoke(message: String)
}
