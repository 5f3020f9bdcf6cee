/*
 * A suspend block that collects every interaction from the source through an InteractionCollector,
 * which shares a fresh list, the scope and the tracker. It stays suspended until the flow
 * completes or the coroutine is cancelled.
 */
package app.picker

import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.InteractionSource
import collectors.InteractionCollector
import kotlinx.coroutines.CoroutineScope

class CollectInteractionsBlock(
    val interactionSource: InteractionSource,
    val tracker: MutableInteractionSource
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // A new list is created on every launch, so collected interactions never carry over from
        // one run to the next.
        val list = ArrayList<Interaction>()
        interactionSource.interactions.collect(InteractionCollector(1, list, scope, tracker))
    }
}
