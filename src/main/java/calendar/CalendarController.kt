package calendar

import androidx.compose.runtime.mutableIntStateOf
import app.workout.ui.ConfirmPrompt
import callbacks.DismissAction
import dispatch.ActionDispatcher
import dispatch.PendingRequest
import functions.Thunk

/**
 * The shown overlay's state: the snapshot, the open dialog, the toast and a held set-grid request.
 * The content redraws when [refresh] bumps [version].
 */
class CalendarController(val dispatcher: ActionDispatcher, snapshot: Map<*, *>?, val scheduler: DismissAction) {
    var snapshot: Map<*, *>? = snapshot
        private set
    var onDismiss: Thunk? = null
    var onDetach: Thunk? = null
    /** Copies the overlay's window for the voice screen's backdrop (MultiActionCallback kind 1). */
    var backdrop: ((Any?) -> Any?)? = null
    var pendingGrid: PendingRequest? = null
    var dialog: Any? = null
    val version = mutableIntStateOf(0)

    /** A toast clears itself after its duration, unless another has replaced it. */
    var toast: ToastMessage? = null
        set(value) {
            field = value
            if (value != null) {
                scheduler.invoke(value.durationMs) {
                    if (toast === value) {
                        toast = null
                        refresh()
                    }
                }
            }
        }

    fun refresh() {
        version.intValue++
    }

    fun applySnapshot(newSnapshot: Map<*, *>) {
        snapshot = newSnapshot
        refresh()
    }

    /** Closes [closing] if it is the open dialog; a confirm prompt gets [confirmed] as the answer. */
    fun closeDialog(closing: Any, confirmed: Boolean) {
        if (dialog === closing) dialog = null
        if (closing is ConfirmPrompt) closing.onAnswer(confirmed)
        refresh()
    }
}
