package app.chat

import androidx.compose.runtime.MutableState

/** The inbox's top bar action: opens the settings (kind 0) by setting their shown state. */
class TabStateAction(private val state: MutableState<Any?>, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? {
        state.value = true
        return Unit
    }
}
