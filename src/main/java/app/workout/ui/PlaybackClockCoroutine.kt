/*
 * Publishes the current wall-clock time in milliseconds to a double state, once at the start and
 * then every 100 ms while playback status is playing. The status is checked after each delay, so
 * the loop ends on the first tick after playback stops.
 */
package app.workout.ui

import androidx.compose.runtime.MutableDoubleState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class PlaybackClockCoroutine(
    private val exerciseId: PlaybackState,
    private val label: MutableDoubleState
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        var now = System.currentTimeMillis()
        label.doubleValue = now.toDouble()
        while (exerciseId.status == PlaybackStatus.playing) {
            delay(100L)
            now = System.currentTimeMillis()
            label.doubleValue = now.toDouble()
        }
    }
}
