package app.voice

import a1.c0_2
import a1.c1_2

class ClearAfterDelayCoroutine(sourceState: c0_2<Any?>, val visibleState: c0_2<Any?>) : suspend (Wd.B_2) -> Unit {
    val sourceState: c1_2<Any?> = sourceState

    override suspend fun invoke(p1: Wd.B_2) {
        visibleState.setValue(sourceState.getValue())
        // A null source is shown as null and never reaches the clearing step.
        if (sourceState.getValue() == null) {
            return
        }
        Wd.D_2.m(2500L)
        // Hides the value only if it was not replaced in the meantime.
        if (visibleState.getValue() == sourceState.getValue()) {
            visibleState.setValue(null)
        }
    }
}
