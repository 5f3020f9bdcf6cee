/*
 * Saves the text in keyState as an API key through ApiKeyStorage, under one storage name for kind
 * 0 and another for any other kind, then writes the outcome to statusState: "Saved!" on success,
 * otherwise the exception's message or a fixed fallback text. runCatching stops exceptions thrown
 * during saving from leaving invoke.
 */
package app.chat

import androidx.compose.runtime.MutableState
import storage.ApiKeyStorage

class SaveApiKeyAction(private val keyState: MutableState<*>, private val statusState: MutableState<in String>, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                val text = keyState.value as String
                val exceptionOrNull = runCatching { ApiKeyStorage.saveKey("openrouter_api_key", text) }.exceptionOrNull()
                val errorMsg = exceptionOrNull?.let { failure: Throwable ->
                    failure.message ?: "Failed to save key."
                }
                statusState.value = errorMsg ?: "Saved!"
            }
            else -> {
                // Save failures are caught here too and shown in the status, or a fallback text
                // when the failure has none.
                val apiKey = keyState.value as String
                val failure = runCatching { ApiKeyStorage.saveKey("anthropic_api_key", apiKey) }.exceptionOrNull()
                statusState.value = failure?.let { it.message ?: "Failed to save key." } ?: "Saved!"
            }
        }
        // Returning Unit satisfies the () -> Any? type.
        return Unit
    }
}
