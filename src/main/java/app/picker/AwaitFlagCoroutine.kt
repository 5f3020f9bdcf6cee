package app.picker

import kotlinx.coroutines.suspendCancellableCoroutine

class AwaitFlagCoroutine(
    private val controller: TooltipController
) : suspend () -> Unit {
    /**
     * Suspends until controller.job is resumed; cancellation, such as a timeout, ends the wait
     * instead.
     */
    override suspend fun invoke() {
        // Show the tooltip and keep the continuation so it can be resumed on dismiss
        suspendCancellableCoroutine<Unit> { continuation ->
            controller.transition.targetState = true
            controller.job = continuation
        }
    }
}
