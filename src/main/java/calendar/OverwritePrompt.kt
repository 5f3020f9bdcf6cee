package calendar

import app.workout.ui.ConfirmPrompt
import confirm.ConfirmCallback

/** Asks whether to overwrite the workouts on [days]; [callback] gets the answer. */
class OverwritePrompt(val days: List<Any?>, val callback: ConfirmCallback) : ConfirmPrompt() {
    override fun onAnswer(confirmed: Boolean) = callback.invoke(confirmed)
}
