// Stand-in for Compose text field and effect internals (LegacyTextFieldState, the edit-command
// callback, DisposableEffectResult, a Float predicate, KeyboardActionScope) under invented names.
package app.ui

import input.EditProcessor
import input.EditorValue
import input.InputSession

class InputFieldState(
    val processor: EditProcessor,
    val onValueChange: (EditorValue) -> Unit,
    val onImeAction: (Int) -> Unit,
) {
    var focused = false
    var inputSession: InputSession? = null

    fun hasFocus(): Boolean = focused
}

/** Applies an edit from the platform to the processor and reports the new value. */
class InputCallback(val processor: Any?, val onValueChange: Any?, val sessionRef: Any?, val kind: Int) {
    @Suppress("UNCHECKED_CAST")
    fun onEdit(value: EditorValue) {
        (onValueChange as (EditorValue) -> Unit)((processor as EditProcessor).apply(value))
    }
}

/** What an effect returns to be disposed of later. */
class SessionState

fun interface Condition {
    operator fun invoke(value: Float): Boolean
}

/** The scope an IME action runs in; [defaultAction] is what it does unless overridden. */
class ActionScope(val defaultAction: () -> Unit = {})
