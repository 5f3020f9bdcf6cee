package app.chat

import androidx.compose.runtime.MutableState

/** Removes an attachment from the sheet ([kind] as the sheet passes it): empties the [state] that holds its path. */
class StateResetAction(private val state: MutableState<Any?>, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? {
        state.value = null
        return Unit
    }
}
