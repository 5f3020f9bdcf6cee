// Stand-in for a cancellation action (a Function0 kept by a cancellable holder) under an invented name.
package act

fun interface Action {
    fun invoke()
}
