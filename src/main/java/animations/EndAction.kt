package animations

import android.view.View
import functions.Thunk

/**
 * Runs when an overlay animation ends. Kind 11: runs the hide action, then answers. Kind 12: the
 * faded-out view stops taking touches, then the call is answered.
 */
class EndAction(private val kind: Int, private val target: Any, private val then: Thunk?) : Runnable {
    override fun run() {
        when (kind) {
            11 -> (target as Thunk).invoke()
            else -> (target as View).visibility = View.GONE
        }
        then?.invoke()
    }
}
