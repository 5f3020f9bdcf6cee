// Stand-in for Compose's interaction forwarding collector (invented name): keeps the interactions
// that are still active in list and re-emits each one into the tracker on scope.
package collectors

import androidx.compose.foundation.interaction.FocusInteraction
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.HoverInteraction
import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.PressInteraction
import app.picker.EmitInteractionBlock
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

class InteractionCollector(
    val kind: Int,
    val list: MutableList<Interaction>,
    val scope: CoroutineScope,
    val tracker: MutableInteractionSource
) : FlowCollector<Interaction> {
    override suspend fun emit(value: Interaction) {
        when (value) {
            is PressInteraction.Release -> list.remove(value.press)
            is PressInteraction.Cancel -> list.remove(value.press)
            is FocusInteraction.Unfocus -> list.remove(value.focus)
            is HoverInteraction.Exit -> list.remove(value.enter)
            else -> list.add(value)
        }
        scope.launch { EmitInteractionBlock(tracker, value)(this) }
    }
}
