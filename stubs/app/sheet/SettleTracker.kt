// Stand-in for BottomSheetBehavior's settle runnable state (library internals under an invented name):
// the behavior, the state it settles to, and whether a step is posted.
package app.sheet

class SettleTracker(@JvmField val behavior: Any?, @JvmField var targetState: Int, private val settle: (Int) -> Unit) {
    @JvmField var posted: Boolean = false

    fun settleTo(state: Int) {
        settle(state)
    }
}
