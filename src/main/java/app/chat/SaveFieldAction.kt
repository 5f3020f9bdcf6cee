package app.chat

import app.outbox.PebblesConfig
import androidx.compose.runtime.MutableState
import app.screenshot.AppEnv

/**
 * Saves the settings' GitHub PAT ([kind] 1) or e-mail ([kind] 0) from [state] under the key
 * [config] names for it, in the preferences the app reads them from, and reports it in [status].
 */
class SaveFieldAction(
    private val config: PebblesConfig,
    private val state: MutableState<Any?>,
    private val status: MutableState<Any?>,
    private val kind: Int,
) : () -> Any? {
    override fun invoke(): Any? {
        val key = if (kind == 1) config.patKey else config.emailKey
        AppEnv.prefs().edit().putString(key, state.value as String).apply()
        status.value = "Saved!"
        return Unit
    }
}
