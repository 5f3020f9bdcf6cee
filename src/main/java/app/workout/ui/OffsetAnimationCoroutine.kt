/*
 * Moves an animatable offset by a fixed delta immediately, with no animation. The current value is
 * read inside the coroutine, so the shift applies to the value at run time.
 */
package app.workout.ui

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import kotlinx.coroutines.CoroutineScope

class OffsetAnimationCoroutine(
    private val offsetState: Animatable<Float, AnimationVector1D>,
    private val delta: Float
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val current = offsetState.value
        val newValue = current + delta
        offsetState.snapTo(newValue)
    }
}
