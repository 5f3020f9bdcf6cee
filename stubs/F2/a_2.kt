// Stand-in for androidx.core's ColorUtils under its shrunk name (R8 F2.a_2): e compositeColors,
// h setAlphaComponent; hands on to the real ColorUtils.
package F2

import androidx.core.graphics.ColorUtils

object a_2 {
    @JvmStatic
    fun e(foreground: Int, background: Int): Int = ColorUtils.compositeColors(foreground, background)

    @JvmStatic
    fun h(color: Int, alpha: Int): Int = ColorUtils.setAlphaComponent(color, alpha)
}
