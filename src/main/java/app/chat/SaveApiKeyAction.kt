package app.chat

import androidx.compose.runtime.MutableState
import storage.ApiKeyStorage

class SaveApiKeyAction(private val keyState: MutableState<*>, private val statusState: MutableState<in String>, private val kind: Int) : Kd.a_2 {
    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                val text = keyState.value as String
                // Kind 0 catches save failures and shows the message, or a fallback text when the
                // failure has none.
                val exceptionOrNull = runCatching { ApiKeyStorage.saveKey("openrouter_api_key", text) }.exceptionOrNull()
                val errorMsg = exceptionOrNull?.let { failure: Throwable ->
                    failure.message ?: "Failed to save key."
                }
                statusState.value = errorMsg ?: "Saved!"
            }
            else -> {
                // Nothing is caught here: a failing save throws out of invoke and leaves the
                // status unchanged.
                val apiKey = keyState.value as String
                ApiKeyStorage.saveKey("anthropic_api_key", apiKey)
                statusState.value = "Saved!"
            }
        }
        return wd.A_2.a
    }
}
