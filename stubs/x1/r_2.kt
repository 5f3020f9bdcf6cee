// Stand-in for Compose's Color under its shrunk name: Java code boxes a packed colour value in it (`a`).
package x1

import androidx.compose.ui.graphics.Color

data class r_2(@JvmField val a: Long) {
    companion object {
        /** Color.copy(alpha = [alpha]) on a packed colour value. */
        @JvmStatic
        fun b(alpha: Float, color: Long): Long = Color(color.toULong()).copy(alpha = alpha).value.toLong()
    }
}
