package app.workout.ui

import app.workout.ui.WorkoutSessionState
import app.workout.ui.closeExercise

/**
 * The exercise sheet's close ([kind] as the callers pass it; 9 for a tap outside the sheet): clearing focus
 * first saves a field being edited, then the open exercise closes, as Back on the sheet does.
 */
class ExerciseSheetClose(
    private val kind: Int,
    private val focusManager: v1.m_2,
    private val state: WorkoutSessionState,
) : kotlin.jvm.functions.Function1<Any?, Unit> {
    override fun invoke(position: Any?) {
        v1.m_2.a(focusManager)
        state.closeExercise()
    }
}
