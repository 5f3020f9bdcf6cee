/*
 * Shows a tooltip through the wrapped show action for at most 1500 ms, then dismisses it unless
 * the priority is PreventUserInput.
 */
package app.picker

import androidx.compose.foundation.MutatePriority
import kotlinx.coroutines.withTimeout

class DelayedResetCoroutine(
    private val controller: TooltipController,
    private val showAction: AwaitFlagCoroutine,
    private val result: MutatePriority
) : suspend () -> Unit {
    override suspend fun invoke() {
        try {
            withTimeout(1500L) {
                showAction()
            }
        } finally {
            // Because this sits in finally, it also runs after a timeout or a cancellation.
            if (result != MutatePriority.PreventUserInput) {
                controller.dismiss()
            }
        }
    }
}
