// Stand-in for Compose's colour functions under their shrunk name (`e` is Color(red, green, blue), `d`
// Color(argb); `b` is RectangleShape; `s` is Modifier.graphicsLayer).
package x1

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer

object z_2 {
    @JvmField val b: androidx.compose.ui.graphics.Shape = androidx.compose.ui.graphics.RectangleShape

    /** The packed value of Color(argb). */
    @JvmStatic
    fun d(argb: Long): Long = Color(argb).value.toLong()

    /** The packed value of an opaque sRGB colour. */
    @JvmStatic
    fun e(red: Float, green: Float, blue: Float): Long = Color(red, green, blue).value.toLong()

    /** Modifier.graphicsLayer with its layer block. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun s(modifier: androidx.compose.ui.Modifier, block: (Any?) -> Unit): q1.q_2 =
        q1.q_2.of(q1.q_2.real(modifier).graphicsLayer(block as androidx.compose.ui.graphics.GraphicsLayerScope.() -> Unit))
}
