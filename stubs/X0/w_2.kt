// Stand-in for material3's DropdownMenuItem (R8 short name X0.w_2): b(text, onClick, modifier,
// leadingIcon, enabled, colors, contentPadding, composer, changed, defaults) hands on to the real item.
package X0

import androidx.compose.material3.DropdownMenuItem
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import q1.q_2

object w_2 {
    @JvmStatic
    fun b(
        text: Any, onClick: () -> Any?, modifier: Modifier?, leadingIcon: Any?, enabled: Boolean, colors: Any?,
        contentPadding: Any?, composer: a1.k_2, changed: Int, defaults: Int,
    ) {
        a1.composing(composer) {
            DropdownMenuItem(
                k1.f_2.composable<@Composable () -> Unit>(text), { onClick.invoke() },
                if (modifier != null) q_2.real(modifier) else Modifier,
                leadingIcon = if (leadingIcon != null) k1.f_2.composable<@Composable () -> Unit>(leadingIcon) else null,
            )
        }
    }
}
