// Stand-in for Compose's TextFieldValue (R8 short name g2.w_2): hands on to the real value; [a] is its
// text ([Text.b] the plain string; two Texts are equal when their
// annotated strings are) and [b] its selection packed as start << 32 | end; built from a
// text, a packed selection and a composition range.
package g2

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue

class w_2(@JvmField val real: TextFieldValue) {
    constructor(text: Text, selection: Long, composition: Any?) :
        this(TextFieldValue(text.real, TextRange((selection shr 32).toInt(), selection.toInt()), composition as TextRange?))

    // A plain text and a packed selection; the mask (4) leaves the composition out.
    constructor(text: String, selection: Long, mask: Int) :
        this(TextFieldValue(text, TextRange((selection shr 32).toInt(), selection.toInt())))

    class Text(@JvmField val real: AnnotatedString) {
        val b: String get() = real.text

        override fun equals(other: Any?): Boolean = other is Text && other.real == real

        override fun hashCode(): Int = real.hashCode()
    }

    val a: Text get() = Text(real.annotatedString)
    val b: Long get() = (real.selection.start.toLong() shl 32) or (real.selection.end.toLong() and 0xFFFFFFFFL)
}
