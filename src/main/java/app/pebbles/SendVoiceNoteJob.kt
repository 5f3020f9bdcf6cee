/*
 * Saves a new pebble and its audio attachments locally, then shows it and syncs. The pebble takes
 * the stored e-mail when it has none and is enqueued as a create operation in the given folder. It
 * is then appended to the in-memory queue or agent list, the store is reloaded, and a non-forced
 * sync round runs. If enqueueing fails, only an error message is set.
 */
package app.pebbles

import app.outbox.CreateOperation
import app.outbox.Pebble
import app.outbox.Folder
import app.screenshot.AppEnv
import app.sync.AudioAttachment
import kotlinx.coroutines.CoroutineScope

internal class SendVoiceNoteJob(
    private val repo: PebbleRepository,
    private val pebble: Pebble,
    private val folder: Folder,
    private val attachments: List<AudioAttachment>,
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        repo.run {
            // Fall back to the stored e-mail when the pebble carries none
            val toStore =
                if (pebble.email == null) {
                    // The value is trimmed, and a missing or blank preference leaves the copy's
                    // e-mail null.
                    val raw = AppEnv.prefs().getString(config.emailKey, null)?.trim()?.takeIf { it.isNotEmpty() }
                    pebble.copy(email = raw)
                } else {
                    pebble
                }
            try {
                store.enqueue(CreateOperation(toStore, folder), attachments)
            } catch (e: Exception) {
                _errorMessage.value = "Couldn't save the recording locally: ${e.message}"
                // Leaves the whole job, so no list update, reload or sync happens.
                return@run
            }
            // Other folders add nothing to an in-memory list here.
            when (folder) {
                Folder.QUEUE -> _queueItems.value = _queueItems.value + toStore

                Folder.AGENT -> _agentItems.value = _agentItems.value + toStore

                else -> {}
            }
            reloadFromStore()
            syncRound(force = false)
        }
    }
}
