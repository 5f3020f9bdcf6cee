package callbacks

import android.os.Handler
import app.dispatch2.DispatchHolder

/** Kind 3: runs work after a delay on the calendar holder's main-thread handler. */
class DismissAction(private val holder: DispatchHolder, private val kind: Int) {
    fun invoke(delayMs: Long, work: () -> Unit) {
        (holder.tertiary as Handler).postDelayed({ work() }, delayMs)
    }
}
