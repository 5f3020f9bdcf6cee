// Stand-in for material3's Surface (R8 short name X0.o5_2): a(modifier, shape, color, contentColor,
// tonalElevation, shadowElevation, border, content, composer, changed, defaults) hands on to the real
// Surface.
package X0

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.contentColorFor
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp
import q1.q_2

object o5_2 {
    @JvmStatic
    fun a(
        modifier: Modifier?, shape: Shape?, color: Long, contentColor: Long, tonalElevation: Any?, shadowElevation: Float,
        border: Any?, content: Any, composer: a1.k_2, changed: Int, defaults: Int,
    ) {
        a1.composing(composer) {
            val surfaceColor = if (defaults and 4 == 0) x1.r_2.real(color) else MaterialTheme.colorScheme.surface
            // border is ignored, and tonalElevation is used only when it arrives as a Float. Any
            // other value gives 0.dp, the real Surface's default.
            Surface(
                if (defaults and 1 == 0 && modifier != null) q_2.real(modifier) else Modifier,
                if (defaults and 2 == 0 && shape != null) shape else RectangleShape,
                surfaceColor,
                if (defaults and 8 == 0) x1.r_2.real(contentColor) else contentColorFor(surfaceColor),
                if (defaults and 16 == 0 && tonalElevation is Float) tonalElevation.dp else 0.dp,
                if (defaults and 32 == 0) shadowElevation.dp else 0.dp,
                content = k1.f_2.composable<@Composable () -> Unit>(content),
            )
        }
    }
}
