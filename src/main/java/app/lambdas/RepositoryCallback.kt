package app.lambdas

import app.outbox.Folder
import app.outbox.Move
import app.pebbles.PebbleItem
import app.pebbles.PebbleRepository

/** Kind 9: moves a report from the human folder to the folder it is given. */
class RepositoryCallback(
    val kind: Int,
    val repository: PebbleRepository,
    val item: PebbleItem,
) : (Any?) -> Any? {
    override fun invoke(target: Any?): Any? {
        val folder = target as Folder
        repository.addItem(Move(item.id, Folder.HUMAN, folder), folder) {
            repository.dismiss(item.id, Folder.HUMAN)
        }
        return Unit
    }
}
