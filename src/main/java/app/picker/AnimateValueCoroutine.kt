/*
 * Settles an anchored sheet after a drag ends and treats the stored float as the release velocity.
 * It computes a target from the current offset, velocity and value. It then animates to that
 * target, or back to the current value when the change is refused.
 */
package app.picker

import androidx.compose.foundation.MutatePriority
import app.internal.SettleAnimationBlock
import kotlinx.coroutines.CoroutineScope

class AnimateValueCoroutine(
    private val controller: SheetController,
    private val result: Float
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val state = controller.anchoredState
        val currentValue = state.currentValueState.value
        val offset = state.requireOffset()
        val velocity = result
        val targetValue = state.computeTarget(offset, velocity, currentValue)
        // Settle on the computed target if it is allowed, otherwise back on the current value
        if (state.confirmValueChange(targetValue)) {
            state.anchoredDrag(targetValue, MutatePriority.Default, SettleAnimationBlock(state, velocity))
        } else {
            state.anchoredDrag(currentValue, MutatePriority.Default, SettleAnimationBlock(state, velocity))
        }
    }
}
