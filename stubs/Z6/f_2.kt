// Stand-in for Compose's Brush gradient builders under their shrunk name (R8 Z6.f_2): `w` is
// horizontalGradient over boxed colours (default mask: bit 1 startX, bit 2 endX, bit 3 tile mode).
package Z6

object f_2 {
    @JvmStatic
    fun w(colors: List<*>, startX: Float, endX: Float, defaults: Int): x1.D_2 {
        val start = if (defaults and 2 != 0) 0f else startX
        val end = if (defaults and 4 != 0) Float.POSITIVE_INFINITY else endX
        return x1.D_2(colors, null, He.h_2.c(start, 0f), He.h_2.c(end, 0f))
    }
}
