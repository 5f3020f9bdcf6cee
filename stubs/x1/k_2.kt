// Stand-in for Compose's BlendModeColorFilter (R8 short name x1.k_2): the real tint filter of a packed colour
// with the blend mode of the given number (5 is SrcIn).
package x1

import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.ColorFilter

class k_2(blendMode: Int, color: Long) {
    @JvmField
    val real = ColorFilter.tint(r_2.real(color), modes[blendMode])

    private companion object {
        val modes = with(BlendMode) {
            listOf(
                Clear, Src, Dst, SrcOver, DstOver, SrcIn, DstIn, SrcOut, DstOut, SrcAtop, DstAtop, Xor, Plus,
                Modulate, Screen, Overlay, Darken, Lighten, ColorDodge, ColorBurn, Hardlight, Softlight,
                Difference, Exclusion, Multiply, Hue, Saturation, Color, Luminosity,
            )
        }
    }
}
