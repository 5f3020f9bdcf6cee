// Stand-in for material3's LocalContentColor under its shrunk name (X0.s0_2): `a` is the real local,
// read as a boxed colour (x1.r_2).
package X0

import androidx.compose.material3.LocalContentColor
import androidx.compose.ui.graphics.Color

object s0_2 {
    @JvmField val a: a1.d1_2 = a1.d1_2(LocalContentColor) { x1.r_2((it as Color).value.toLong()) }
}
