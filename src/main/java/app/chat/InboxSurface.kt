package app.chat

import androidx.compose.runtime.MutableState

/**
 * The inbox's surface content: the panel scaffold (PanelScaffold) whose top bar closes the inbox and opens
 * the settings (SlotLambda's top bar icon), around the tabbed list (SettingsScreen) on the inbox's
 * states.
 */
class InboxSurface(
    private val viewModel: app.pebbles.PebbleRepository, private val onClose: () -> Any?, private val showSettings: MutableState<Any?>,
    private val reports: androidx.compose.runtime.State<Any?>, private val selectedIds: androidx.compose.runtime.State<Any?>, private val agentItems: androidx.compose.runtime.State<Any?>,
    private val queueItems: androidx.compose.runtime.State<Any?>, private val doneItems: androidx.compose.runtime.State<Any?>, private val isSyncing: androidx.compose.runtime.State<Any?>,
    private val isConnected: androidx.compose.runtime.State<Any?>, private val errorMessage: androidx.compose.runtime.State<Any?>, private val filter: MutableState<Any?>,
    private val selectedReport: MutableState<Any?>, private val verdictStage: MutableState<Any?>,
) : (Any?, Any?) -> Any? {
    override fun invoke(c: Any?, flags: Any?): Any? {
        val body = SettingsScreen(viewModel, filter, selectedReport, verdictStage, reports, selectedIds, agentItems,
            queueItems, doneItems, isSyncing, isConnected, errorMessage)
        return PanelScaffold(onClose, body, SlotLambda(showSettings, 1)).invoke(c, flags)
    }
}
