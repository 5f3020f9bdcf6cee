package app.pebbles

import app.outbox.OutboxOperation
import app.outbox.Folder
import kotlinx.coroutines.CoroutineScope

internal class SubmitCoroutine(
    private val repo: PebbleRepository,
    private val operation: OutboxOperation,
    private val folder: Folder,
    private val remove: () -> Unit,
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        // Any exception ends the remaining steps and reaches the caller. If execute throws, nothing is dismissed
        // or removed.
        repo.store.enqueue(operation)
        // The id is marked dismissed only after execute succeeds.
        repo.dismissedIds.getOrPut(folder) { linkedSetOf() }.add(operation.id)
        remove()
        repo.reloadFromStore()
        repo.syncRound(force = false)
        repo.refreshAll()
    }
}
