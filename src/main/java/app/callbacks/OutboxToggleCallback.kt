package app.callbacks

import app.chat.FilterTab
import androidx.compose.runtime.MutableState
import app.outbox.Folder
import app.outbox.Move
import app.outbox.Pebble
import app.pebbles.PebbleRepository
import viewmodel.Callback

/** Kind 2: moves a pebble from the folder of the tab in [tabState] to the folder it is given. */
class OutboxToggleCallback(
    val kind: Int,
    val repository: PebbleRepository,
    val pebble: Pebble,
    val tabState: MutableState<Any?>,
) : (Any?) -> Any? {
    override fun invoke(target: Any?): Any? {
        val from = (tabState.value as FilterTab).folder
        val to = target as Folder
        repository.addItem(Move(pebble.id, from, to), to, Callback(repository, pebble, from, 0))
        return Unit
    }
}
