package calendar

import android.app.Activity
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import app.dispatch2.DispatchHolder
import functions.Thunk

/** Kind 1: takes the overlay's view off the activity and disposes the holder's overlay, telling Dart. */
class DetachAction(
    private val kind: Int,
    private val holder: DispatchHolder,
    private val activity: Activity,
    private val view: ComposeView,
) : Thunk {
    override fun invoke() {
        (view.parent as? ViewGroup)?.removeView(view)
        if (holder.quaternary === view) holder.disposeView(true)
    }
}
