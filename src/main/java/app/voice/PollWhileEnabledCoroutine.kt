package app.voice

import a1.c0_2

/**
 * enabled is a val, so the loop condition never changes after construction.
 */
class PollWhileEnabledCoroutine(val enabled: Boolean, val state: c0_2) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(p1: kotlinx.coroutines.CoroutineScope) {
        // Updates the pulse value on every frame while enabled.
        while (enabled) {
            a1.q_2.J(StateUpdater(state, 0))
        }
    }
}
