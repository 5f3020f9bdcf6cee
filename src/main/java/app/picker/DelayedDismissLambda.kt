/*
 * Suspending callback that waits 300 ms and then passes target to FocusTarget.request; a null
 * target returns at once.
 */
package app.picker

import focus.FocusTarget
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class DelayedDismissLambda(
    val target: FocusTarget?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (target != null) {
            delay(300L)
            FocusTarget.request(target)
        }
    }
}
