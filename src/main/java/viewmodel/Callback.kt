package viewmodel

import app.outbox.Folder
import app.outbox.Pebble
import app.pebbles.PebbleRepository

/**
 * Runs once the repository has stored an operation on [item] (kind 0: a move, kind 1: a delete):
 * the item leaves [folder]'s list at once instead of when the next listing drops it.
 */
class Callback(
    val repository: PebbleRepository,
    val item: Pebble,
    val folder: Folder,
    val kind: Int,
) : () -> Unit {
    override fun invoke() {
        repository.dismiss(item.id, folder)
    }
}
