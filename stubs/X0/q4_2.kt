// Stand-in for material3's Scaffold (R8 short name X0.q4_2): a(modifier, topBar, bottomBar, snackbarHost,
// floatingActionButton, floatingActionButtonPosition, containerColor, contentColor, contentWindowInsets,
// content, composer, changed, defaults) hands on to the real scaffold; the content gets its padding.
package X0

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.contentColorFor
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import q1.q_2

object q4_2 {
    @JvmStatic
    fun a(
        modifier: Modifier?, topBar: Any?, bottomBar: Any?, snackbarHost: Any?, floatingActionButton: Any?, floatingActionButtonPosition: Int,
        containerColor: Long, contentColor: Long, contentWindowInsets: Any?, content: Any, composer: a1.k_2, changed: Int, defaults: Int,
    ) {
        a1.composing(composer) {
            val container = if (defaults and 64 == 0) x1.r_2.real(containerColor) else MaterialTheme.colorScheme.background
            Scaffold(
                modifier = if (defaults and 1 == 0 && modifier != null) q_2.real(modifier) else Modifier,
                topBar = if (topBar != null) k1.f_2.composable<@Composable () -> Unit>(topBar) else ({}),
                bottomBar = if (bottomBar != null) k1.f_2.composable<@Composable () -> Unit>(bottomBar) else ({}),
                containerColor = container,
                contentColor = if (defaults and 128 == 0) x1.r_2.real(contentColor) else contentColorFor(container),
                content = k1.f_2.composable<@Composable (PaddingValues) -> Unit>(content),
            )
        }
    }
}
