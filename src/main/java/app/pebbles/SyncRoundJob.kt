/*
 * Coroutine job that runs one non-forced repository sync round per invocation and ignores the
 * scope.
 */
package app.pebbles

import kotlinx.coroutines.CoroutineScope

internal class SyncRoundJob(private val repo: PebbleRepository) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        repo.syncRound(force = false)
    }
}
