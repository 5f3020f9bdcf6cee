package app.textfield

import R0.m_2
import kotlinx.coroutines.Job
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.delay

/**
 * Cancels the previous blink job, shows the cursor and, when animating, toggles its
 * alpha every 500 ms until cancelled; the cursor is hidden again on cancellation.
 */
suspend fun CursorBlinkJob(scope: Job?, host: m_2) {
    // Joining first lets the old job's finally hide the cursor before this job shows it, not
    // after.
    scope?.cancelAndJoin()
    try {
        host.c.i(1f)
        // Without animation the cursor stays visible until cancelled.
        if (!host.a) {
            awaitCancellation()
        }
        while (true) {
            delay(500)
            host.c.i(0f)
            delay(500)
            host.c.i(1f)
        }
    } finally {
        host.c.i(0f)
    }
}
