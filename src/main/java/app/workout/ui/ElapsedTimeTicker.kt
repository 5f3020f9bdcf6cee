/*
 * Loops until cancelled, every 250 ms writing the whole seconds since startRealtimeMs into
 * timerState, so 2.9 s reads as 2.
 */
package app.workout.ui

import android.os.SystemClock
import kotlinx.coroutines.delay

suspend fun runElapsedTimeTicker(startRealtimeMs: Long, timerState: a1.a0_2) {
    while (true) {
        val elapsedSeconds = ((SystemClock.elapsedRealtime() - startRealtimeMs) / 1000).toInt()
        (timerState as a1.j0_2).i(elapsedSeconds)
        delay(250)
    }
}
