package app.chat

import a1.c0_2
import app.outbox.Pebble
import app.pebbles.PebbleRepository

class ItemAction(
    val viewModel: PebbleRepository,
    val item: Pebble,
    val itemState: c0_2,
    val folderState: c0_2,
    val tabState: c0_2,
) : () -> Any? {

    override fun invoke(): Any? {
        // itemState receives the details before tabState receives the folder of the tab selected
        // when this runs.
        val details = viewModel.toUiModel(item)
        itemState.value = details
        val folder = (folderState.value as FilterTab).folder
        tabState.value = folder
        return Unit
    }
}
