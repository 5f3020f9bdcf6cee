// Stand-in for Compose's PointerInputChange as the drag filters read it (R8 short name K1.H_2): hands on
// to the real change; a is its pointer type (0 unknown, 1 touch, 2 mouse, 3 stylus, 4 eraser).
package K1

import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.PointerType

class H_2(@JvmField val real: PointerInputChange) {
    val a: Int
        get() = when (real.type) {
            PointerType.Touch -> 1
            PointerType.Mouse -> 2
            PointerType.Stylus -> 3
            PointerType.Eraser -> 4
            else -> 0
        }
}
