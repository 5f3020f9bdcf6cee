// Stand-in for a coroutine cancellation handler under its shrunk name (X0.C2_2; library internals): runs
// with the cause of the cancellation.
package X0

fun interface C2_2 {
    fun invoke(cause: Throwable)
}
