package app.voice

import a1.b0_2

/**
 * label is a val, so a non-null label keeps the loop running and a null one returns at once.
 */
class TimerPollCoroutine(val label: Long?, val interval: b0_2) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(p1: kotlinx.coroutines.CoroutineScope) {
        // Keeps waiting for frames for as long as a start time is set.
        while (label != null) {
            a1.q_2.J(CountdownFrameCallback(interval, 5))
        }
    }
}
