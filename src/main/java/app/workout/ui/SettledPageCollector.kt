package app.workout.ui

import androidx.compose.runtime.MutableState
import app.workout.ui.NativeExercisePage
import app.workout.ui.WorkoutSessionState
import app.workout.ui.id
import app.workout.ui.openExercise
import app.workout.ui.openExerciseId
import kotlinx.coroutines.flow.FlowCollector

/**
 * The exercise sheet's page collector ([kind] as the callers pass it; 8): opens the exercise of each page
 * the pager settles on, as TabbedContent's settledPage collector does; [pages] holds the current pages.
 */
class SettledPageCollector(
    private val kind: Int,
    private val state: WorkoutSessionState,
    private val focusManager: v1.m_2,
    private val pages: MutableState<Any?>,
) : FlowCollector<Int> {
    override suspend fun emit(value: Int) {
        val exercise = (pages.value as? List<*>)?.getOrNull(value) as? NativeExercisePage
        if (exercise != null && exercise.id != state.openExerciseId) {
            // Clearing focus first saves a note being edited before the open exercise changes.
            v1.m_2.a(focusManager)
            state.openExercise(exercise.id)
        }
    }
}
