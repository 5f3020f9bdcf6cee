package actions

import android.view.View
import android.view.ViewGroup
import app.dispatch2.DispatchHolder
import functions.Thunk
import runtime.ContentState

/**
 * Kind 6 hides the dismissed overlay's view and takes it off the activity, kind 7 closes the overlay and tells Dart (the dispatcher's close
 * callback), kind 8 marks the content as closing.
 */
class ViewAction(private val target: Any, private val kind: Int) : Thunk {
    override fun invoke() {
        when (kind) {
            6 -> {
                val view = target as View
                view.visibility = View.GONE
                (view.parent as? ViewGroup)?.removeView(view)
            }
            7 -> (target as DispatchHolder).dismissView(true, null)
            else -> (target as ContentState).closing.value = true
        }
    }
}
