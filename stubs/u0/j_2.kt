// Stand-in for Compose foundation's gesture loop (R8 short name u0.j_2): `k` is awaitEachGesture, also in
// the compiled form that passes the caller's continuation, and in the form whose block takes the scope as
// a plain argument (K1.Q_2); with a u0.h0_2 it is detectHorizontalDragGestures.
package u0

import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.gestures.detectHorizontalDragGestures
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerInputScope
import kotlin.coroutines.Continuation

object j_2 {
    @JvmStatic
    suspend fun k(scope: PointerInputScope, block: suspend AwaitPointerEventScope.() -> Unit) = scope.awaitEachGesture(block)

    /** The horizontal drag detector with the callbacks [drag] holds. */
    @JvmStatic
    suspend fun k(scope: PointerInputScope, drag: h0_2) =
        scope.detectHorizontalDragGestures({ drag.onStart(it) }, drag.onEnd, drag.onCancel, drag.onDrag)

    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun k(scope: PointerInputScope?, block: Any?, continuation: Ad.c_2): Any? {
        val loop: suspend (PointerInputScope, suspend AwaitPointerEventScope.() -> Unit) -> Unit = { s, b -> s.awaitEachGesture(b) }
        return (loop as (Any?, Any?, Continuation<Unit>) -> Any?)(scope, block, continuation as Continuation<Unit>)
    }

    @JvmStatic
    fun k(scope: PointerInputScope?, block: Any?, continuation: Continuation<*>): Any? = k(scope, block, Ad.c_2.of(continuation))

    @JvmStatic
    @JvmName("kScoped")
    @Suppress("UNCHECKED_CAST")
    suspend fun k(scope: androidx.compose.ui.input.pointer.PointerInputScope, block: suspend (K1.Q_2) -> Unit) {
        val gesture: suspend (Any) -> Unit = { block(K1.Q_2(it as AwaitPointerEventScope)) }
        scope.awaitEachGesture(gesture as suspend AwaitPointerEventScope.() -> Unit)
    }
}
