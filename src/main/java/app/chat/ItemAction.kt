/*
 * Click handler that stores the repository's UI model of item in itemState, then copies the folder
 * of the FilterTab held in folderState into tabState.
 */
package app.chat

import app.outbox.Pebble
import androidx.compose.runtime.MutableState
import app.pebbles.PebbleRepository

class ItemAction(
    val viewModel: PebbleRepository,
    val item: Pebble,
    val itemState: MutableState<Any?>,
    val folderState: MutableState<Any?>,
    val tabState: MutableState<Any?>,
) : () -> Any? {

    override fun invoke(): Any? {
        val details = viewModel.toUiModel(item)
        itemState.value = details
        val folder = (folderState.value as FilterTab).folder
        tabState.value = folder
        return Unit
    }
}
