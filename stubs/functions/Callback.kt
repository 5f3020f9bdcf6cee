// Stand-in for a no-argument callback that gives a value (invented name).
package functions

fun interface Callback<T> {
    fun invoke(): T
}
