/*
 * Packs the start position, start scale and the shared offset, viewport and isAnimating states
 * into one DragSettle, then passes it with the continuation to n2_2.d on this pointer-input scope.
 */
package app.chat

import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import u0.n2_2

suspend fun androidx.compose.ui.input.pointer.PointerInputScope.TransformGestureJob(startX: Float, startY: Float, startScale: Float, offset: MutableFloatState, viewport: MutableFloatState, isAnimating: MutableState<Boolean>) {
    val dragSettle = DragSettle(startX, startY, startScale, offset, viewport, isAnimating)
    suspendCoroutineUninterceptedOrReturn<Any?> { continuation ->
        n2_2.d(this, null, null, dragSettle, continuation, 7)
    }
}
