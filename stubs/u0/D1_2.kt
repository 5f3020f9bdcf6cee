// Stand-in for Compose foundation's semantics scroll-by coroutine (R8 short name u0.D1_2): scrolls the
// node's state by the offset along its orientation.
package u0

import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.scrollBy
import kotlinx.coroutines.CoroutineScope

class D1_2(private val node: F1_2, private val x: Float, private val y: Float, completion: Any?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        node.state.scrollBy(if (node.orientation == Orientation.Horizontal) x else y)
    }
}
