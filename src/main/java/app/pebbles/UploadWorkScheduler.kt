package app.pebbles

import android.content.Context
import app.registry.PebblesRegistry
import kotlinx.coroutines.launch

/** Starts an outbox upload round for the configured repository. */
object UploadWorkScheduler {
    fun kick(context: Context) {
        val repository = PebblesRegistry.repository ?: return
        repository.scope.launch(block = SyncRoundJob(repository))
    }
}
