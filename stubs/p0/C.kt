// Stand-in for Compose animation's AnimatedVisibility (R8 short name p0.C): `d` hands on to the real
// composable (default mask: bit 1 modifier, bit 4 label).
package p0

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

object C {
    @JvmStatic
    fun d(
        visible: Boolean, modifier: Modifier?, enter: T_2.Enter, exit: T_2.Exit, label: String?, content: Any,
        composer: a1.k_2, changed: Int, defaults: Int,
    ) {
        a1.composing(composer) {
            AnimatedVisibility(
                visible,
                if (defaults and 2 == 0 && modifier != null) q1.q_2.real(modifier) else Modifier,
                enter.real, exit.real,
                if (defaults and 16 == 0 && label != null) label else "AnimatedVisibility",
                k1.f_2.composable<@Composable AnimatedVisibilityScope.() -> Unit>(content),
            )
        }
    }
}
