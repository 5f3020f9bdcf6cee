// Stand-in for Compose foundation's ForEachGesture (R8 short name u0.j_2): k is awaitEachGesture on the
// real scope; the compiled block takes the scope as a plain argument (K1.Q_2).
package u0

import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.ui.input.pointer.AwaitPointerEventScope

object j_2 {
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    suspend fun k(scope: K1.A_2, block: suspend (K1.Q_2) -> Unit) {
        val gesture: suspend (Any) -> Unit = { block(K1.Q_2(it as AwaitPointerEventScope)) }
        scope.awaitEachGesture(gesture as suspend AwaitPointerEventScope.() -> Unit)
    }
}
