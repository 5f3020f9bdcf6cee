package workout

import app.workout.ui.WorkoutSessionState
import androidx.compose.animation.core.Animatable
import app.workout.ui.closeExercise
import kotlinx.coroutines.CoroutineScope

/** Launched once focus is released: settles the sheet's drag offset back to 0, then closes the open exercise. */
class WorkoutLaunchBlock(val offset: Animatable<Float, androidx.compose.animation.core.AnimationVector1D>, val state: WorkoutSessionState, val completion: Any?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        offset.animateTo(0f)
        state.closeExercise()
    }
}
