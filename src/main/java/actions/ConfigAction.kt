package actions

import app.outbox.PebblesConfig
import androidx.compose.runtime.MutableState
import app.screenshot.AppEnv

/** The settings' "Clear" of the GitHub PAT ([kind] as they pass it): removes the saved token and empties the field. */
class ConfigAction(private val kind: Int, private val config: PebblesConfig, private val state: MutableState<Any?>) : () -> Any? {
    override fun invoke(): Any? {
        AppEnv.prefs().edit().remove(config.patKey).apply()
        state.value = ""
        return Unit
    }
}
