package app.chat

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable

/**
 * The inbox's surface content: a scaffold whose top bar closes the inbox and opens the settings
 * (SlotLambda's top bar icon), and whose body is the tabbed list (SettingsScreen) on the inbox's
 * states.
 */
class v_2(
    private val viewModel: app.pebbles.PebbleRepository, private val onClose: Kd.a_2, private val showSettings: a1.c0_2,
    private val reports: a1.c1_2, private val pendingCount: a1.c1_2, private val agentItems: a1.c1_2,
    private val queueItems: a1.c1_2, private val doneItems: a1.c1_2, private val isSyncing: a1.c1_2,
    private val isConnected: a1.c1_2, private val errorMessage: a1.c1_2, private val filter: a1.c0_2,
    private val selectedReport: a1.c0_2, private val verdictStage: a1.c0_2,
) : Kd.e_2 {
    @OptIn(ExperimentalMaterial3Api::class)
    override fun invoke(c: Any?, flags: Any?): Any? {
        val composer = c as a1.k_2
        if (((flags as Int) and 3) == 2 && (composer as a1.H_2).E()) {
            composer.V()
            return wd.A_2.a
        }
        val body = SettingsScreen(viewModel, filter, selectedReport, verdictStage, reports, pendingCount, agentItems,
            queueItems, doneItems, isSyncing, isConnected, errorMessage)
        a1.composing(composer) {
            Scaffold(
                topBar = {
                    TopAppBar(
                        title = {},
                        navigationIcon = {
                            IconButton(onClick = { onClose.invoke() },
                                content = k1.f_2.composable<@Composable () -> Unit>(ComposeScreens.toolbarIconContent))
                        },
                        actions = k1.f_2.composable<@Composable RowScope.() -> Unit>(SlotLambda(showSettings, 1)),
                    )
                },
                content = k1.f_2.composable<@Composable (PaddingValues) -> Unit>(body),
            )
        }
        return wd.A_2.a
    }
}
