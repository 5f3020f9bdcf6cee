/*
 * A coroutine body for launch that fades a label in or out. A null label runs a 300 ms fade of
 * animatable to 0 before clearing visible. Any other label resets pre to 0 at once, then fades
 * animatable up to 1 over 350 ms.
 */
package app.workout.ui

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.tween
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

class AlphaFadeJob(val label: String?, val pre: Animatable<Float, AnimationVector1D>, val animatable: Animatable<Float, AnimationVector1D>, val visible: MutableState<String?>) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        if (label == null) {
            // Nothing to show: fade out, then clear the shown value.
            animatable.animateTo(0f, tween(durationMillis = 300, easing = EmphasizedEasing))
            visible.value = null
            return
        }
        pre.snapTo(0f)
        animatable.animateTo(1f, tween(durationMillis = 350, easing = EmphasizedEasing))
    }
}
