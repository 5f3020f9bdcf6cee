/*
 * Turns an IME action id into a KeyboardActions callback and falls back to the keyboard
 * controller's a() or focusManager's h when no callback is set. keyboardActions and focusManager
 * are lateinit, so both must be assigned before either method runs; otherwise access throws
 * UninitializedPropertyAccessException.
 */
package app.ui

import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.ui.text.input.ImeAction

class KeyboardActionHandler(val softwareKeyboardController: androidx.compose.ui.platform.SoftwareKeyboardController?) : KeyboardActionScope {
    lateinit var keyboardActions: KeyboardActions
    lateinit var focusManager: v1.m_2

    /**
     * Returns true when a callback ran or a fallback applied. Example: id 6 with onNext null calls
     * h(1, true) and returns true; id 3 with onSearch null returns false; ids above 7 or below 0
     * throw.
     */
    fun onImeAction(imeActionId: Int): Boolean {
        val action: ((KeyboardActionScope) -> Unit)? = when (imeActionId) {
            7 -> keyboardActions.onDone
            2 -> keyboardActions.onGo
            6 -> keyboardActions.onNext
            5 -> keyboardActions.onPrevious
            3 -> keyboardActions.onSearch
            4 -> keyboardActions.onSend
            1, 0 -> null
            else -> throw IllegalStateException("invalid ImeAction")
        }
        if (action != null) {
            action.invoke(this)
            return true
        }
        // Only ids 7, 6 and 5 have fallbacks; id 7 reports false when there is no keyboard
        // controller.
        val handled = when (imeActionId) {
            7 -> {
                val controller = softwareKeyboardController
                if (controller != null) {
                    (controller as R1.p0_2).a()
                    true
                } else {
                    false
                }
            }
            6 -> { (focusManager as v1.q_2).h(1, true); true }
            5 -> { (focusManager as v1.q_2).h(2, true); true }
            else -> false
        }
        return handled
    }

    // The scope's default action, for callbacks that ask for it: what onImeAction does when no callback applies.
    override fun defaultKeyboardAction(imeAction: ImeAction) {
        // Done with a null controller does nothing here, and every other action is ignored.
        when (imeAction) {
            ImeAction.Done -> (softwareKeyboardController as R1.p0_2?)?.a()
            ImeAction.Next -> (focusManager as v1.q_2).h(1, true)
            ImeAction.Previous -> (focusManager as v1.q_2).h(2, true)
        }
    }
}
