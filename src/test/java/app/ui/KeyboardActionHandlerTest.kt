/*
 * Checks how KeyboardActionHandler answers IME actions, given as raw int ids to onImeAction. The
 * recording platform text input service and the focus manager both append to events, so each test
 * checks the order of side effects. The tests show that 7 acts as Done and hides the keyboard, 6
 * moves focus to Next and 5 to Previous. Ids 2 and 0 report false and 9 throws. A callback set for
 * an action runs in place of the built-in behaviour.
 */
package app.ui

import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.ImeOptions
import androidx.compose.ui.text.input.EditCommand
import androidx.compose.ui.text.input.PlatformTextInputService
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.TextInputService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test

/** A text field's IME actions: the field's callbacks first, else hiding the keyboard or moving focus. */
class KeyboardActionHandlerTest {
    private val events = mutableListOf<String>()

    private val platform = object : PlatformTextInputService {
        override fun startInput(value: TextFieldValue, imeOptions: ImeOptions, onEditCommand: (List<EditCommand>) -> Unit, onImeActionPerformed: (ImeAction) -> Unit) {}
        override fun stopInput() {}
        // Records keyboard visibility requests alongside focus moves in one ordered list.
        override fun showSoftwareKeyboard() { events += "show" }
        override fun hideSoftwareKeyboard() { events += "hide" }
        override fun updateState(oldValue: TextFieldValue?, newValue: TextFieldValue) {}
    }

    private val focus = object : FocusManager {
        override fun clearFocus(force: Boolean) {}
        override fun moveFocus(focusDirection: FocusDirection): Boolean {
            // The direction's string form, "Next" or "Previous", is what the assertions expect.
            events += focusDirection.toString()
            return true
        }
    }

    private fun handler(actions: KeyboardActions, withKeyboard: Boolean = true) =
        KeyboardActionHandler(if (withKeyboard) R1.p0_2(TextInputService(platform)) else null).apply {
            keyboardActions = actions
            focusManager = v1.q_2(focus)
        }

    @Test
    fun aCallbackRunsInsteadOfTheBuiltInActionAndCanAskForIt() {
        // The callback logs "done" and then asks for the default Done action, which adds "hide"
        // after it.
        val runner = handler(KeyboardActions(onDone = { events += "done"; defaultKeyboardAction(ImeAction.Done) }))
        assertTrue(runner.onImeAction(7))
        assertEquals(listOf("done", "hide"), events)
    }

    @Test
    fun withoutCallbacksDoneHidesTheKeyboardAndNextAndPreviousMoveFocus() {
        val runner = handler(KeyboardActions())
        assertTrue(runner.onImeAction(7))
        assertTrue(runner.onImeAction(6))
        assertTrue(runner.onImeAction(5))
        // Actions are applied in call order: hide for 7, then Next for 6, then Previous for 5.
        assertEquals(listOf("hide", "Next", "Previous"), events)
    }

    @Test
    fun doneWithoutAKeyboardAndUnhandledIdsReportFalseAndUnknownIdsThrow() {
        val runner = handler(KeyboardActions(), withKeyboard = false)
        // Done cannot hide a missing keyboard, so it reports false and records nothing.
        assertFalse(runner.onImeAction(7))
        assertFalse(runner.onImeAction(2))
        assertFalse(runner.onImeAction(0))
        assertTrue(events.isEmpty())
        // An id outside the handled set throws instead of returning false.
        assertThrows(IllegalStateException::class.java) { runner.onImeAction(9) }
    }
}
