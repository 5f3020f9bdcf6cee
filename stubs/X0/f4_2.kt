// Stand-in for material3's CircularProgressIndicator (R8 short name X0.f4_2): b(modifier, color,
// strokeWidth, trackColor, strokeCap, changed, composer, defaults) hands on to the real indicator.
package X0

import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ProgressIndicatorDefaults
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import q1.q_2

object f4_2 {
    @JvmStatic
    fun b(modifier: Modifier?, color: Long, strokeWidth: Float, trackColor: Long, strokeCap: Int, changed: Int, composer: a1.k_2, defaults: Int) {
        a1.composing(composer) {
            CircularProgressIndicator(
                if (defaults and 1 == 0 && modifier != null) q_2.real(modifier) else Modifier,
                if (defaults and 2 == 0) x1.r_2.real(color) else ProgressIndicatorDefaults.circularColor,
                if (defaults and 4 == 0) strokeWidth.dp else ProgressIndicatorDefaults.CircularStrokeWidth,
            )
        }
    }
}
