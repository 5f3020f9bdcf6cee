// Stand-in for Compose UI's PointerEvent (R8 short name K1.n): hands on to the real event; [a] its changes.
package K1

import androidx.compose.ui.input.pointer.PointerEvent

class n(@JvmField val real: PointerEvent) {
    val a: List<w_2> get() = real.changes.map { w_2(it) }
}
