// Stand-in for foundation-layout's WindowInsetsHolder (R8 short name y0.P0_2; the library's class is
// internal to it): holds the window's insets read from it, c ime, e navigation bars, f status bars,
// g system bars, l safe gestures.
package y0

import androidx.compose.foundation.layout.WindowInsets

class P0_2(
    @JvmField val c: WindowInsets,
    @JvmField val e: WindowInsets,
    @JvmField val f: WindowInsets,
    @JvmField val g: WindowInsets,
    @JvmField val l: WindowInsets,
)
