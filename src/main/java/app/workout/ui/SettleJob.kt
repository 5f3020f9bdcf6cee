package app.workout.ui

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import kotlinx.coroutines.CoroutineScope

/** Lets an offset settle: animates it back to rest at 0. */
class SettleJob(private val offset: Animatable<Float, AnimationVector1D>) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        offset.animateTo(0f)
    }
}
