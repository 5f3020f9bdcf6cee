// Stand-in for material3's MaterialTheme (R8 short name X0.O2_2): b(colorScheme, shapes, typography,
// content, composer, changed, defaults) hands on to the real theme.
package X0

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable

object O2_2 {
    @JvmStatic
    fun b(colorScheme: h0_2?, shapes: Any?, typography: Any?, content: Any, composer: a1.k_2, changed: Int, defaults: Int) {
        a1.composing(composer) {
            if (colorScheme != null) {
                MaterialTheme(colorScheme = colorScheme.real, content = k1.f_2.composable<@Composable () -> Unit>(content))
            } else {
                MaterialTheme(content = k1.f_2.composable<@Composable () -> Unit>(content))
            }
        }
    }
}
