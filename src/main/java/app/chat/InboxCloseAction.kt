package app.chat

import androidx.compose.runtime.MutableState

/** The inbox's closing actions ([kind] as the inbox passes it): 27 closes the report's detail, 28 the settings. */
class InboxCloseAction(private val state: MutableState<*>, private val kind: Int) : () -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? {
        (state as MutableState<Any?>).value = if (kind == 27) null else false
        return Unit
    }
}
