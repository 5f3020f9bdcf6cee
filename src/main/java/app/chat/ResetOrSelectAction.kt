/*
 * Holds one of two click actions, chosen by the constructor that built it. The first stores a
 * PebbleItem as the selection and sets the item state to Folder.HUMAN. The second files a Pebble
 * into the folder of the selected FilterTab through the repository's addItem.
 */
package app.chat

import app.outbox.CleanupOperation
import androidx.compose.runtime.MutableState
import app.outbox.Folder
import app.outbox.Pebble
import app.pebbles.PebbleItem
import app.pebbles.PebbleRepository
import viewmodel.Callback

/**
 * viewModel and itemState are untyped because each kind stores different objects in them, and
 * invoke casts them back according to kind.
 */
class ResetOrSelectAction private constructor(
    val kind: Int,
    val viewModel: Any?,
    val selectedState: MutableState<Any?>,
    val itemState: Any?,
) : () -> Any? {

    constructor(details: PebbleItem, selectedState: MutableState<Any?>, itemState: MutableState<Any?>) : this(0, details, selectedState, itemState)

    constructor(viewModel: PebbleRepository, item: Pebble, selectedState: MutableState<Any?>) : this(1, viewModel, selectedState, item)

    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                selectedState.value = viewModel as PebbleItem?
                (itemState as MutableState<Any?>).value = Folder.HUMAN
                return Unit
            }
            else -> {
                val repository = viewModel as PebbleRepository
                val item = itemState as Pebble
                val folder = (selectedState.value as FilterTab).folder
                repository.addItem(
                    CleanupOperation(item.id, folder),
                    folder,
                    Callback(repository, item, folder, 1),
                )
                return Unit
            }
        }
    }
}
