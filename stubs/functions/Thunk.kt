// Stand-in for a no-argument callback under an invented name.
package functions

fun interface Thunk {
    fun invoke()
}
