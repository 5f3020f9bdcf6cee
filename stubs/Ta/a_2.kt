// Stand-in for a material-icons getter under its shrunk name (Ta.a_2.s = Icons.Filled.ArrowCircleRight),
// as the icon type of compiled-form code.
// Stand-in for Compose's Size constructor under its shrunk name (R8 Ta.a_2): `c` packs a Size
// (width bits << 32 | height bits); `o` is the phone icon a merged class keeps once built.
package Ta

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowCircleRight

object a_2 {
    @JvmStatic
    fun s(): D1.f_2 = D1.f_2(Icons.Filled.ArrowCircleRight)

    @JvmField var o: D1.f_2? = null

    @JvmStatic
    fun c(width: Float, height: Float): Long =
        (width.toRawBits().toLong() shl 32) or (height.toRawBits().toLong() and 0xFFFFFFFFL)
}
