// Stand-in for Compose's SolidColor (R8 short name x1.T_2): the real brush of a packed colour.
package x1

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.SolidColor

class T_2(color: Long) {
    @JvmField val real: Brush = SolidColor(r_2.real(color))
}
