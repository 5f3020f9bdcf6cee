/*
 * Checks how TextFieldCallback inserts text at a field's cursor. The field is a minimal object
 * around an EditProcessor seeded with the starting value, and it can also hold a live
 * TextInputService session over a recording platform service. New values reported through the
 * field state's change callback go to changes; values the platform receives through updateState go
 * to platformUpdates. Each test compares the callback's boolean result with both lists. A new
 * instance per test starts both lists empty.
 */
package app.textfield

import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.EditCommand
import androidx.compose.ui.text.input.EditProcessor
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.ImeOptions
import androidx.compose.ui.text.input.PlatformTextInputService
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.TextInputService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** Inserting text at a field's cursor from semantics, with and without a running input session. */
class TextFieldCallbackTest {
    private val changes = mutableListOf<TextFieldValue>()
    private val platformUpdates = mutableListOf<TextFieldValue>()

    private val platform = object : PlatformTextInputService {
        override fun startInput(value: TextFieldValue, imeOptions: ImeOptions, onEditCommand: (List<EditCommand>) -> Unit, onImeActionPerformed: (ImeAction) -> Unit) {}
        override fun stopInput() {}
        override fun showSoftwareKeyboard() {}
        override fun hideSoftwareKeyboard() {}
        // Only updateState records anything, so platformUpdates shows exactly what the session
        // pushed to the platform.
        override fun updateState(oldValue: TextFieldValue?, newValue: TextFieldValue) { platformUpdates += newValue }
    }

    private fun field(value: TextFieldValue, readOnly: Boolean = false, session: Boolean = false): R0.j_2 {
        // The processor's buffer starts with the same text and selection as the field.
        val processor = EditProcessor().apply { reset(value, null) }
        val inputSession = if (session) {
            // The session starts with no-op callbacks; the platform's startInput does nothing, so
            // only later updates are seen.
            R0.j_2.Session(TextInputService(platform).startInput(value, ImeOptions.Default, {}, {}))
        } else null
        val state = object : R0.j_2.FieldState {
            // Records the .real value of each change the callback reports.
            override val v: (g2.w_2) -> Any? = { changes += it.real }
            override val t = mutableStateOf(false)
            override val s = mutableStateOf(false)
            override val e = inputSession
            override val d = R0.j_2.Processor(processor)
            override fun d(): R0.j_2.LayoutProxy? = null
        }
        return object : R0.j_2() {
            /**
             * Identity mapping, so cursor positions in the text and in the display are the same.
             */
            override val g0 = OffsetMapping { it }
            override val e0 = true
            override val b0 = g2.w_2(value)
            /**
             * Throws if read, so any use of it fails the test.
             */
            override val h0: T0.n0_2 get() = error("not used")
            override val c0 = state
            override val d0 = readOnly
        }
    }

    /**
     * The inserted string is wrapped in an AnnotatedString before it is handed to the callback.
     */
    private fun insert(field: R0.j_2, text: String) = TextFieldCallback(field, 3).invoke(b2.g_2(AnnotatedString(text)))

    @Test
    fun withoutASessionTheTextReplacesTheSelectionAndTheCursorLandsAfterIt() {
        // Selection 3..7 covers "defg": "abc" + "XY" + "h" gives "abcXYh", and the cursor lands at
        // 3 + 2 = 5.
        assertEquals(true, insert(field(TextFieldValue("abcdefgh", TextRange(3, 7))), "XY"))
        assertEquals(listOf(TextFieldValue("abcXYh", TextRange(5))), changes)
    }

    @Test
    fun aRunningSessionGetsTheSameValueAsTheField() {
        // A collapsed cursor at 3 inserts without removing anything, again leaving the cursor at
        // 5.
        assertEquals(true, insert(field(TextFieldValue("abcdefgh", TextRange(3)), session = true), "XY"))
        assertEquals("abcXYdefgh", changes.single().text)
        assertEquals(TextRange(5), changes.single().selection)
        // The session pushes the same value the field reports, in the same order.
        assertEquals(changes, platformUpdates)
    }

    @Test
    fun aReadOnlyFieldTakesNoInsert() {
        // A read-only field returns false and neither the field nor the platform sees a value.
        assertEquals(false, insert(field(TextFieldValue("abc", TextRange(1)), readOnly = true), "XY"))
        assertTrue(changes.isEmpty())
        assertFalse(platformUpdates.isNotEmpty())
    }
}
