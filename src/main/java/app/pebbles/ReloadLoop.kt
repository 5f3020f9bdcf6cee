/*
 * Watches reconnect events and kicks the upload work scheduler for each true value.
 * AppEnv.appContext must already be set, or the !! throws.
 */
package app.pebbles

import app.screenshot.AppEnv
import kotlinx.coroutines.CoroutineScope

internal class ReloadLoop(private val repo: PebbleRepository) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        repo.networkMonitor.reconnects.collect { reconnected ->
            if (reconnected) UploadWorkScheduler.kick(AppEnv.appContext!!)
        }
    }
}
