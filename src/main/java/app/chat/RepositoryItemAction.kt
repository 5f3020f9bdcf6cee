package app.chat

import app.outbox.CleanupOperation
import app.outbox.Folder
import app.pebbles.PebbleItem
import app.pebbles.PebbleRepository

/**
 * A report row's actions in the human folder: kind 0 passes it, kind 1 hands it back to the agent
 * (both as verdicts without notes), kind 2 deletes it.
 */
class RepositoryItemAction(
    val repository: PebbleRepository,
    val item: PebbleItem,
    val kind: Int,
) : () -> Any? {
    override fun invoke(): Any? {
        when (kind) {
            0 -> repository.submitVerdict(item, Folder.HUMAN, true, "", emptyList())
            1 -> repository.submitVerdict(item, Folder.HUMAN, false, "", emptyList())
            else -> repository.addItem(CleanupOperation(item.id, Folder.HUMAN), Folder.HUMAN) {
                repository.dismiss(item.id, Folder.HUMAN)
            }
        }
        return Unit
    }
}
