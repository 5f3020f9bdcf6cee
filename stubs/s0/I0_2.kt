// Stand-in for foundation's OverscrollConfiguration (R8 short name s0.I0_2): holds the real one; a is its
// glow colour, b its draw padding.
package s0

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.OverscrollConfiguration
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.graphics.Color

@OptIn(ExperimentalFoundationApi::class)
class I0_2(private val real: OverscrollConfiguration) {
    val a: Color get() = real.glowColor
    val b: PaddingValues get() = real.drawPadding
}
