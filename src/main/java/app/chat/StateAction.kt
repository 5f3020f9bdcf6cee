package app.chat

import storage.ApiKeyStorage

/** The settings' "Clear" of the Anthropic key ([kind] as the screen passes it): removes the saved key and empties the field. */
class StateAction(private val state: a1.c0_2, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? {
        ApiKeyStorage.saveKey("anthropic_api_key", "")
        state.value = ""
        return Unit
    }
}
