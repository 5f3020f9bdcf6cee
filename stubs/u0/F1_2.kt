// Stand-in for Compose foundation's ScrollableNode (R8 short name u0.F1_2): `G0` is the node's coroutine
// scope; its scroll-by action (u0.D1_2) scrolls the real ScrollableState along its orientation.
package u0

import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.ScrollableState
import kotlinx.coroutines.CoroutineScope

class F1_2(private val scope: CoroutineScope, @JvmField val state: ScrollableState, @JvmField val orientation: Orientation) {
    fun G0(): CoroutineScope = scope
}
