package app.chat

/**
 * The inbox's surface content: the panel scaffold (t0_2) whose top bar closes the inbox and opens
 * the settings (SlotLambda's top bar icon), around the tabbed list (SettingsScreen) on the inbox's
 * states.
 */
class v_2(
    private val viewModel: app.pebbles.PebbleRepository, private val onClose: () -> Any?, private val showSettings: a1.c0_2,
    private val reports: a1.c1_2, private val selectedIds: a1.c1_2, private val agentItems: a1.c1_2,
    private val queueItems: a1.c1_2, private val doneItems: a1.c1_2, private val isSyncing: a1.c1_2,
    private val isConnected: a1.c1_2, private val errorMessage: a1.c1_2, private val filter: a1.c0_2,
    private val selectedReport: a1.c0_2, private val verdictStage: a1.c0_2,
) : (Any?, Any?) -> Any? {
    override fun invoke(c: Any?, flags: Any?): Any? {
        val body = SettingsScreen(viewModel, filter, selectedReport, verdictStage, reports, selectedIds, agentItems,
            queueItems, doneItems, isSyncing, isConnected, errorMessage)
        return t0_2(onClose, body, SlotLambda(showSettings, 1)).invoke(c, flags)
    }
}
