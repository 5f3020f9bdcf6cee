/*
 * A suspend block that emits its stored interaction into the tracker when launched; it does not
 * use the coroutine scope it receives.
 */
package app.picker

import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.MutableInteractionSource
import kotlinx.coroutines.CoroutineScope

class EmitInteractionBlock(
    val tracker: MutableInteractionSource,
    val interaction: Interaction
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        tracker.emit(interaction)
    }
}
