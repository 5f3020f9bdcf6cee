// Stand-in for material3's Icon (R8 short name X0.A2_2): b(icon, contentDescription, modifier, tint,
// composer, changed, defaults) hands on to the real Icon.
package X0

import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.ui.Modifier
import q1.q_2

object A2_2 {
    @JvmStatic
    fun b(icon: D1.f_2, contentDescription: String?, modifier: Modifier?, tint: Long, composer: a1.k_2, changed: Int, defaults: Int) {
        a1.composing(composer) {
            Icon(
                icon.real, contentDescription,
                if (defaults and 4 == 0 && modifier != null) q_2.real(modifier) else Modifier,
                if (defaults and 8 == 0) x1.r_2.real(tint) else LocalContentColor.current,
            )
        }
    }
}
