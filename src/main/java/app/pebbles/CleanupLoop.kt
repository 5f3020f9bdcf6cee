/*
 * Runs one non-forced sync round on the repository each time it is invoked, ignoring the scope.
 */
package app.pebbles

import kotlinx.coroutines.CoroutineScope

internal class CleanupLoop(private val repo: PebbleRepository) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        repo.syncRound(force = false)
    }
}
