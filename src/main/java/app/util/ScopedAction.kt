package app.util

import app.workout.ui.WorkoutSessionState

/**
 * What runs when one of the calendar's actions settles. Kind 12: a group hidden for its removal
 * ([key], as in hiddenGroupKeys) shows again when Dart refuses the removal.
 */
class ScopedAction(private val kind: Int, private val state: WorkoutSessionState, private val key: String) : (Boolean) -> Unit {
    override fun invoke(succeeded: Boolean) {
        if (kind == 12 && !succeeded && state.hiddenGroupKeys.remove(key)) state.notifyListener()
    }
}
