// Stand-in for Compose's Color under its shrunk name: Java code boxes a packed colour value in it (`a`);
// b/c/e/j/k are Black, Gray, White, Transparent and Unspecified packed.
package x1

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb

data class r_2(@JvmField val a: Long) {
    companion object {
        @JvmField val b: Long = Color.Black.value.toLong()
        @JvmField val c: Long = Color.Gray.value.toLong()
        @JvmField val e: Long = Color.White.value.toLong()
        @JvmField val j: Long = Color.Transparent.value.toLong()
        @JvmField val k: Long = Color.Unspecified.value.toLong()

        /** The real colour of a packed colour value. */
        @JvmStatic
        fun real(color: Long): Color = Color(color.toULong())

        /** toArgb of a packed colour value. */
        @JvmStatic
        fun i(color: Long): Int = real(color).toArgb()

        /** Color.copy(alpha = [alpha]) on a packed colour value. */
        @JvmStatic
        fun b(alpha: Float, color: Long): Long = Color(color.toULong()).copy(alpha = alpha).value.toLong()
    }
}

/** The packed value of a Color, as compiled code reads the boxed colour's field `a`. */
val Color.a: Long
    get() = value.toLong()
