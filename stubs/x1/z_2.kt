// Stand-in for Compose's colour functions under their shrunk name (`e` is Color(red, green, blue)).
package x1

import androidx.compose.ui.graphics.Color

object z_2 {
    /** The packed value of an opaque sRGB colour. */
    @JvmStatic
    fun e(red: Float, green: Float, blue: Float): Long = Color(red, green, blue).value.toLong()
}
