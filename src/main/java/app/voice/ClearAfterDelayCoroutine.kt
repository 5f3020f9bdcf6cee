/*
 * Copies the source value into the visible state and, when it is not null, calls Wd.D_2.m(2500L)
 * and then clears the visible value if it still matches the source.
 */
package app.voice

import androidx.compose.runtime.MutableState

class ClearAfterDelayCoroutine(sourceState: androidx.compose.runtime.State<Any?>, val visibleState: MutableState<Any?>) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    val sourceState: androidx.compose.runtime.State<Any?> = sourceState

    override suspend fun invoke(p1: kotlinx.coroutines.CoroutineScope) {
        visibleState.value = sourceState.value
        // A null source leaves the visible value null, so there is nothing to clear.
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
