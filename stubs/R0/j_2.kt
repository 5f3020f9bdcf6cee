// Stand-in for Compose foundation's CoreTextField semantics node internals (R8 short name R0.j_2;
// library internals): g0 its offset mapping (i = original to transformed), e0 whether it is enabled,
// b0 its value, h0 its selection manager, c0 its state with the value-change callback v, d0 whether
// it is read-only; V0 sets the whole text from semantics.
package R0

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.input.CommitTextCommand
import androidx.compose.ui.text.input.DeleteAllCommand
import androidx.compose.ui.text.input.EditProcessor
import androidx.compose.ui.text.input.TextInputSession

abstract class j_2 {
    fun interface OffsetMapping {
        fun i(offset: Int): Int
    }

    interface FieldState {
        val v: (g2.w_2) -> Any?

        /** Whether the text was just autofilled, and whether the autofill highlight shows. */
        val t: MutableState<Boolean>
        val s: MutableState<Boolean>

        /** The running input session, if any. */
        val e: Session?

        /** The edit processor that holds the field's value. */
        val d: Processor

        /** The latest layout result, if the text has been laid out. */
        fun d(): LayoutProxy?
    }

    /** A real input session; a(old, new) updates the platform's state. */
    class Session(@JvmField val real: TextInputSession) {
        fun a(oldValue: g2.w_2?, newValue: g2.w_2) = real.updateState(oldValue?.real, newValue.real)
    }

    /** A real edit processor; F(commands) applies the edits and gives the new value. */
    class Processor(@JvmField val real: EditProcessor) {
        fun F(commands: List<g2.g_2>): g2.w_2 = g2.w_2(real.apply(commands.map { it.real!! }))
    }

    interface LayoutProxy {
        /** The layout result itself. */
        val a: TextLayoutResult
    }

    abstract val g0: OffsetMapping
    abstract val e0: Boolean
    abstract val b0: g2.w_2
    abstract val h0: T0.n0_2
    abstract val c0: FieldState

    /** Whether the field is read-only. */
    abstract val d0: Boolean

    companion object {
        /**
         * Replaces the whole text from semantics: through the input session when one runs (the
         * session and onValueChange get the same value), else as a plain value with the cursor at
         * the end. A read-only or disabled field is left as it is.
         */
        @JvmStatic
        fun V0(state: FieldState, text: String, readOnly: Boolean, enabled: Boolean) {
            if (readOnly || !enabled) return
            val session = state.e
            if (session != null) {
                val newValue = state.d.F(listOf(g2.g_2(DeleteAllCommand()), g2.g_2(CommitTextCommand(text, 1))))
                session.a(null, newValue)
                state.v.invoke(newValue)
            } else {
                state.v.invoke(g2.w_2(text, b2.G.b(text.length, text.length), 4))
            }
        }
    }
}
