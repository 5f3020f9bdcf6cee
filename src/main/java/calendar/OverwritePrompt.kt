package calendar

import confirm.ConfirmCallback

/** Asks whether to overwrite the workouts on [days]; [callback] gets the answer. */
class OverwritePrompt(val days: List<Any?>, val callback: ConfirmCallback)
