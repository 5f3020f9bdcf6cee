// Stand-in for Compose's geometry Offset as compiled code passes it boxed (R8 short name w1.b_2):
// `a` is the packed value; d/e hand on to the real Offset's x and y.
package w1

import androidx.compose.ui.geometry.Offset

class b_2(@JvmField val a: Long) {
    val real: Offset get() = Offset(Float.fromBits((a ushr 32).toInt()), Float.fromBits(a.toInt()))

    companion object {
        @JvmStatic
        fun d(packed: Long): Float = b_2(packed).real.x

        @JvmStatic
        fun e(packed: Long): Float = b_2(packed).real.y
    }
}
