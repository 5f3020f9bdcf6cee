/*
 * Coroutine job that calls the repository's refreshAll once per invocation and ignores the scope.
 */
package app.pebbles

import kotlinx.coroutines.CoroutineScope

internal class RefreshAllJob(private val repo: PebbleRepository) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        repo.refreshAll()
    }
}
