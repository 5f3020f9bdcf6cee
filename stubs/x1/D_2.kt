// Stand-in for Compose's LinearGradient (R8 short name x1.D_2): the real linear-gradient brush over
// boxed colours (x1.r_2) from the packed start to the packed end offset.
package x1

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color

class D_2(colors: List<*>, stops: List<*>?, start: Long, end: Long) {
    @JvmField
    val real: Brush = Brush.linearGradient(
        colors.map { if (it is r_2) r_2.real(it.a) else it as Color },
        Offset(Float.fromBits((start ushr 32).toInt()), Float.fromBits(start.toInt())),
        Offset(Float.fromBits((end ushr 32).toInt()), Float.fromBits(end.toInt())),
    )
}
