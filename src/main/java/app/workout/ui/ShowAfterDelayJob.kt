package app.workout.ui

import androidx.compose.runtime.IntState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class ShowAfterDelayJob(val label: IntState, val visible: MutableState<Boolean>) : suspend (CoroutineScope) -> Unit {

    // Shows the flag for one second whenever the count is non-zero.
    override suspend fun invoke(scope: CoroutineScope) {
        if (label.intValue == 0) {
            return
        }
        visible.value = true
        // If the job is cancelled during the delay, the flag stays true.
        delay(1000L)
        visible.value = false
    }
}
