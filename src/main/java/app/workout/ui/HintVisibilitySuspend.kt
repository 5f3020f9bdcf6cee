package app.workout.ui

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

/** Shows the hint for ten seconds, then hides it again. */
suspend fun hintVisibilitySuspend(hintVisible: MutableState<Boolean>) {
    hintVisible.value = true
    // If the coroutine is cancelled during this delay, the hint stays visible.
    delay(10_000L)
    hintVisible.value = false
}
