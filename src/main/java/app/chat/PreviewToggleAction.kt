package app.chat

import androidx.compose.runtime.MutableState

/** The image thumbnail's preview ([kind] as the thumbnail passes it): 5 opens it, 6 closes it. */
class PreviewToggleAction(private val expanded: MutableState<Any?>, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? {
        expanded.value = kind == 5
        return Unit
    }
}
