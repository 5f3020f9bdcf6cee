// Stand-in for a colour helper of Compose graphics under its R8 short name (Z6.a_2): g(rgb, rgb) gives
// the packed colour that mixes the two opaque RGB colours evenly.
package Z6

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.lerp

object a_2 {
    @JvmStatic
    fun g(first: Long, second: Long): Long =
        lerp(Color(0xFF000000L or first), Color(0xFF000000L or second), 0.5f).value.toLong()
}
