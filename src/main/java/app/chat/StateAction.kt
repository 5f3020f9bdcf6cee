package app.chat

import storage.ApiKeyStorage
import androidx.compose.runtime.MutableState

/** The settings' "Clear" of the Anthropic key ([kind] as the screen passes it): removes the saved key and empties the field. */
class StateAction(private val state: MutableState<Any?>, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? {
        ApiKeyStorage.saveKey("anthropic_api_key", "")
        state.value = ""
        return Unit
    }
}
