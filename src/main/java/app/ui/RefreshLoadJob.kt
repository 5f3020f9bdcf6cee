/*
 * Runs as a coroutine body that binds four callbacks to host, in this order: ScopeState kind 0,
 * PageHostCallback kinds 0 and 1, and PageHostAction kind 3. It passes them, with the pointer
 * scope, to u0.m0_2.f.
 */
package app.ui

import common.PageHostAction

class RefreshLoadJob(val source: androidx.compose.ui.input.pointer.PointerInputScope, val host: PageHost) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(coroutineScope: kotlinx.coroutines.CoroutineScope) {
        val onStart = ScopeState(host, 0)
        val onSuccess = PageHostCallback(host, 0)
        val onError = PageHostCallback(host, 1)
        val onFinally = PageHostAction(host, 3)
        u0.m0_2.f(source, onStart, onSuccess, onError, onFinally)
    }
}
