/*
 * Produces a string state by running LoadValueTask for the label on the IO dispatcher, then
 * storing its result as the state's value.
 */
package app.workout.ui

import androidx.compose.runtime.ProduceStateScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LoadStringCoroutine(
    private val label: String
) : suspend (ProduceStateScope<String?>) -> Unit {
    override suspend fun invoke(state: ProduceStateScope<String?>) {
        state.value = withContext(Dispatchers.IO, LoadValueTask(label, null))
    }
}
