/*
 * Collects the network monitor's online state and calls refreshAll for each true value. Refreshes
 * run one at a time inside the collector, for as long as the flow runs.
 */
package app.pebbles

import kotlinx.coroutines.CoroutineScope

internal class RefreshLoop(private val repo: PebbleRepository) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        repo.networkMonitor.onlineState.collect { online ->
            if (online) repo.refreshAll()
        }
    }
}
