/*
 * Has the same body as RefreshAllJob: one refreshAll call per invocation, with the scope ignored.
 */
package app.pebbles

import kotlinx.coroutines.CoroutineScope

internal class RefreshAllOnceJob(private val repo: PebbleRepository) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        repo.refreshAll()
    }
}
