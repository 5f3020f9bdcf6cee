// Stand-in for foundation's horizontal drag detector block (R8 short name u0.h0_2): holds the callbacks
// (onDragStart, onDragEnd, onHorizontalDrag, onDragCancel); u0.j_2.k hands them on to the real
// detectHorizontalDragGestures.
package u0

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputChange

class h0_2(
    @JvmField val onStart: (Any?) -> Any?, @JvmField val onEnd: () -> Unit,
    @JvmField val onDrag: (PointerInputChange, Float) -> Unit, @JvmField val onCancel: () -> Unit,
    continuation: Any?,
)
