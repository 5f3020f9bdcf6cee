// Stand-in for foundation-layout's WindowInsetsHolder (R8 short name y0.c_2): d(composer) is the current
// holder; e its navigation bars insets.
package y0

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.navigationBars

class c_2(@JvmField val e: WindowInsets) {
    companion object {
        @JvmStatic
        fun d(composer: a1.k_2): c_2 = c_2(a1.composing(composer) { WindowInsets.navigationBars })
    }
}
