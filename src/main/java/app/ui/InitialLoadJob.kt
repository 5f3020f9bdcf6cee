/*
 * Runs as a coroutine body that wraps host in an ObserveSelectionJob and passes that job, with the
 * pointer scope, to u0.j_2.k.
 */
package app.ui

class InitialLoadJob(val source: androidx.compose.ui.input.pointer.PointerInputScope, val host: PageHost) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(coroutineScope: kotlinx.coroutines.CoroutineScope) {
        val job = ObserveSelectionJob(host)
        u0.j_2.k(source, job)
    }
}
