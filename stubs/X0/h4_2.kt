// Stand-in for material3's buttons and divider (R8 short name X0.h4_2): b Button, r TextButton,
// j IconButton, h HorizontalDivider; each takes its parameters with the default mask of the real
// function's full parameter list and hands on to it.
package X0

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.DividerDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.IconButton
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import q1.q_2

object h4_2 {
    private fun modifier(modifier: Modifier?, defaults: Int): Modifier =
        if (defaults and 2 == 0 && modifier != null) q_2.real(modifier) else Modifier

    @JvmStatic
    fun b(
        onClick: () -> Any?, modifier: Modifier?, enabled: Boolean, shape: Any?, colors: Any?, elevation: Any?, border: Any?,
        contentPadding: Any?, content: Any, composer: a1.k_2, changed: Int, defaults: Int,
    ) {
        a1.composing(composer) {
            // Unlike the real Button, this call ignores shape, elevation, border and
            // contentPadding, and uses colors only when it is a ButtonColors, falling back to
            // ButtonDefaults.buttonColors() otherwise.
            Button(
                { onClick.invoke() }, modifier(modifier, defaults), defaults and 4 != 0 || enabled,
                colors = (colors as? ButtonColors) ?: ButtonDefaults.buttonColors(),
                content = k1.f_2.composable<@Composable RowScope.() -> Unit>(content),
            )
        }
    }

    @JvmStatic
    fun r(
        onClick: () -> Any?, modifier: Modifier?, enabled: Boolean, shape: Any?, colors: Any?, contentPadding: Any?,
        content: Any, composer: a1.k_2, changed: Int, defaults: Int,
    ) {
        a1.composing(composer) {
            // shape, colors and contentPadding are ignored here, so the real TextButton always
            // takes its own defaults for them.
            TextButton(
                { onClick.invoke() }, modifier(modifier, defaults), defaults and 4 != 0 || enabled,
                content = k1.f_2.composable<@Composable RowScope.() -> Unit>(content),
            )
        }
    }

    @JvmStatic
    fun j(onClick: (() -> Any?)?, modifier: Modifier?, enabled: Boolean, colors: Any?, content: Any, composer: a1.k_2, changed: Int, defaults: Int) {
        a1.composing(composer) {
            IconButton(
                { onClick?.invoke() }, modifier(modifier, defaults), defaults and 4 != 0 || enabled,
                content = k1.f_2.composable<@Composable () -> Unit>(content),
            )
        }
    }

    @JvmStatic
    fun h(modifier: Modifier?, thickness: Float, color: Long, composer: a1.k_2, changed: Int, defaults: Int) {
        a1.composing(composer) {
            HorizontalDivider(
                if (defaults and 1 == 0 && modifier != null) q_2.real(modifier) else Modifier,
                if (defaults and 2 == 0) thickness.dp else DividerDefaults.Thickness,
                if (defaults and 4 == 0) x1.r_2.real(color) else DividerDefaults.color,
            )
        }
    }
}
