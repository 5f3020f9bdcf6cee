package app.workout.ui

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** A day swipe ends (kind 10): the day springs back into place with the finger's velocity. */
class DaySwipeSettle(
    @JvmField val kind: Int, @JvmField val tracker: SwipeVelocity, @JvmField val scope: CoroutineScope,
    @JvmField val offset: Animatable<Float, AnimationVector1D>,
) : () -> Unit {
    override fun invoke() {
        val velocity = tracker.velocity.calculateVelocity().x
        scope.launch { offset.animateTo(0f, initialVelocity = velocity) }
    }
}
