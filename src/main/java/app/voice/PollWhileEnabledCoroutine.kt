package app.voice

import androidx.compose.runtime.MutableState


/**
 * enabled is a val, so the loop condition never changes after construction.
 */
class PollWhileEnabledCoroutine(val enabled: Boolean, val state: MutableState<Any?>) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(p1: kotlinx.coroutines.CoroutineScope) {
        // Updates the pulse value on every frame while enabled.
        while (enabled) {
            a1.q_2.J(StateUpdater(state, 0))
        }
    }
}
