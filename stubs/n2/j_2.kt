// Stand-in for Compose's IntOffset as compiled code passes it boxed (R8 short name n2.j_2): `a` is the
// packed value (x in the high half, y in the low half); [real] is the real IntOffset.
package n2

import androidx.compose.ui.unit.IntOffset

class j_2(@JvmField val a: Long) {
    val real: IntOffset get() = IntOffset((a shr 32).toInt(), a.toInt())
}
