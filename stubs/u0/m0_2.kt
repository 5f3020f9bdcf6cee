// Stand-in for Compose foundation's DragGestureDetector (R8 short name u0.m0_2): f is detectDragGestures
// (start, end, cancel, drag) on the real scope; a is the library's drag slop for a mouse, in dp.
package u0

import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputChange

object m0_2 {
    @JvmField val a: Float = 0.125f

    @JvmStatic
    suspend fun f(
        scope: androidx.compose.ui.input.pointer.PointerInputScope,
        onDragStart: (Offset) -> Unit,
        onDragEnd: () -> Unit,
        onDragCancel: () -> Unit,
        onDrag: (PointerInputChange, Offset) -> Unit,
    ) = scope.detectDragGestures(onDragStart, onDragEnd, onDragCancel, onDrag)
}
