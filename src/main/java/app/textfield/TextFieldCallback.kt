package app.textfield

import R0.j_2
import Y1.z_2
import b2.G

// Single-argument callbacks of a text field node; [kind] selects which one runs.
class TextFieldCallback(val state: j_2, val kind: Int) : (Any?) -> Any? {

    /**
     * Always builds the insert callback (kind 3); the selection manager argument is not stored.
     */
    constructor(state: j_2, selectionManager: z_2) : this(state, 3)

    override operator fun invoke(p1: Any?): Any? = when (kind) {
        // Autofill: marks the field as autofilled and applies the filled-in text
        0 -> {
            val autofill = p1 as r1.e_2
            // Both flags are set before the text is applied.
            state.c0.t.value = true
            state.c0.s.value = true
            val value = autofill.a
            val text: CharSequence? = if (value.isText) value.textValue else null
            if (text != null) j_2.V0(state.c0, text as String, state.d0, state.e0)
            true
        }
        // Appends the current layout result to the given list, if there is one
        1 -> {
            val list = p1 as MutableList<Any?>
            if (state.c0.d() != null) {
                list.add(state.c0.d()!!.a)
                true
            } else false
        }
        // Replaces the whole text
        2 -> {
            val text = p1 as b2.g_2
            j_2.V0(state.c0, text.b, state.d0, state.e0)
            true
        }
        // Inserts text at the cursor, through the input session when one is active
        else -> {
            val text = p1 as b2.g_2
            // Runs only when d0 is false and e0 is true; otherwise returns false and the text is
            // left as it is.
            if (!state.d0 && state.e0) {
                val input = state.c0.e
                if (input != null) {
                    val commands = listOf<g2.g_2>(g2.h_2(), g2.a_2(text, 1))
                    val legacyState = state.c0
                    val processor = legacyState.d
                    val onValueChange = legacyState.v
                    // Both commands go to the processor in one batch, so the input session and
                    // onValueChange receive the same new value.
                    val newValue = processor.F(commands)
                    input.a(null, newValue)
                    onValueChange.invoke(newValue)
                } else {
                    // No input session: splice the text into the current selection directly
                    val value = state.b0
                    val current = value.a.b
                    val selection = value.b
                    // The selection packs start in the high 32 bits and end in the low 32 bits;
                    // 0x0000000300000007 replaces the range 3..7.
                    val newText = current.replaceRange(
                        (selection shr 32).toInt(), (selection and 0xffffffffL).toInt(), text)
                    val start = (state.b0.b shr 32).toInt()
                    // The cursor lands just after the inserted text: start 3 plus a 2-character
                    // insert gives a collapsed selection at 5.
                    val cursor = text.b.length + start
                    val newSel = G.b(cursor, cursor)
                    state.c0.v.invoke(g2.w_2(newText, newSel, 4))
                }
                true
            } else false
        }
    }

}
