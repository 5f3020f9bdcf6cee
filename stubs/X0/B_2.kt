// Stand-in for material3's TopAppBar (R8 short name X0.B_2): c(title, modifier, navigationIcon, actions,
// expandedHeight, windowInsets, colors, composer, changed, defaults) hands on to the real top app bar.
package X0

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import q1.q_2

object B_2 {
    @OptIn(ExperimentalMaterial3Api::class)
    @JvmStatic
    fun c(
        title: Any, modifier: Modifier?, navigationIcon: Any?, actions: Any?, expandedHeight: Float, windowInsets: Any?,
        colors: Any?, composer: a1.k_2, changed: Int, defaults: Int,
    ) {
        a1.composing(composer) {
            TopAppBar(
                title = k1.f_2.composable<@Composable () -> Unit>(title),
                modifier = if (defaults and 2 == 0 && modifier != null) q_2.real(modifier) else Modifier,
                navigationIcon = if (navigationIcon != null) k1.f_2.composable<@Composable () -> Unit>(navigationIcon) else ({}),
                actions = if (actions != null) k1.f_2.composable<@Composable RowScope.() -> Unit>(actions) else ({}),
            )
        }
    }
}
