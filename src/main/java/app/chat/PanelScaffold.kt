/*
 * Draws a Material3 scaffold whose top app bar has an empty title, a navigation button that runs
 * onClose and optional actions, with the body filling the content slot. Each stored untyped lambda
 * is passed through k1.f_2.composable with the slot type its parameter needs, so a lambda of the
 * wrong shape fails there rather than when it is declared.
 */
package app.chat

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable

/**
 * A panel surface's content: a scaffold whose top bar closes the panel (and shows [actions] when
 * given) around [body], a compiled-form scaffold content taking the padding.
 */
class PanelScaffold(private val onClose: () -> Any?, private val body: (Any?, Any?, Any?) -> Any?, private val actions: Any? = null) : (Any?, Any?) -> Any? {
    @OptIn(ExperimentalMaterial3Api::class)
    override fun invoke(c: Any?, flags: Any?): Any? {
        val composer = c as a1.k_2
        // When the flags' low two bits equal 2 and E() holds, V() is called and the method returns
        // early, so no scaffold is built in that pass.
        if (((flags as Int) and 3) == 2 && (composer as a1.H_2).E()) {
            composer.V()
            return Unit
        }
        a1.composing(composer) {
            // With actions null the bar gets an empty actions lambda, so only the close button and
            // the untitled bar show.
            Scaffold(
                topBar = {
                    TopAppBar(
                        title = {},
                        navigationIcon = {
                            IconButton(onClick = { onClose.invoke() },
                                content = k1.f_2.composable<@Composable () -> Unit>(ComposeScreens.toolbarIconContent))
                        },
                        actions = if (actions != null) k1.f_2.composable<@Composable RowScope.() -> Unit>(actions) else ({}),
                    )
                },
                content = k1.f_2.composable<@Composable (PaddingValues) -> Unit>(body),
            )
        }
        return Unit
    }
}
