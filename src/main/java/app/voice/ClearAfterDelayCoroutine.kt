package app.voice

import a1.c0_2
import a1.c1_2

class ClearAfterDelayCoroutine(sourceState: c1_2, val visibleState: c0_2) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    val sourceState: c1_2 = sourceState

    override suspend fun invoke(p1: kotlinx.coroutines.CoroutineScope) {
        visibleState.value = sourceState.value
        // A null source is shown as null and never reaches the clearing step.
        if (sourceState.value == null) {
            return
        }
        Wd.D_2.m(2500L)
        // Hides the value only if it was not replaced in the meantime.
        if (visibleState.value == sourceState.value) {
            visibleState.value = null
        }
    }
}
