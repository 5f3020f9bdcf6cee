// Stand-in for Compose's IntOffset as compiled code boxes it (R8 short name n2.j_2): the real IntOffset
// from its packed value (x << 32 | y).
package n2

import androidx.compose.ui.unit.IntOffset

fun j_2(packed: Long): IntOffset = IntOffset((packed shr 32).toInt(), packed.toInt())
