// Stand-in for Compose's TextLayoutResult (R8 short name b2.M_2): hands on to the real result.
// [a] is the layout input (its [Input.a] the text), [b] the paragraphs; a(offset) is the bidi run
// direction, g(offset) the paragraph direction.
package b2

import androidx.compose.ui.text.TextLayoutResult

class M_2(@JvmField val real: TextLayoutResult) {
    inner class Input {
        val a: g2.w_2.Text get() = g2.w_2.Text(real.layoutInput.text)
    }

    inner class Paragraphs {
        fun d(offset: Int): Int = real.multiParagraph.getLineForOffset(offset)
    }

    val a: Input get() = Input()
    val b: Paragraphs get() = Paragraphs()

    fun a(offset: Int): androidx.compose.ui.text.style.ResolvedTextDirection = real.getBidiRunDirection(offset)

    fun g(offset: Int): androidx.compose.ui.text.style.ResolvedTextDirection = real.getParagraphDirection(offset)
}
