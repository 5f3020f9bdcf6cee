// Stand-in for material3's Text (R8 short name X0.O5): b(text, modifier, color, fontSize, fontWeight,
// letterSpacing, textDecoration, lineHeight, overflow, softWrap, maxLines, minLines, style, composer,
// changed, changed1, defaults) hands on to the real Text, taking each parameter whose bit is set in
// defaults at its default (the bits are those of Text's full parameter list).
package X0

import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import D2.TextUnits
import q1.q_2

object O5 {
    @JvmStatic
    fun b(
        text: String, modifier: Modifier?, color: Long, fontSize: Long, fontWeight: FontWeight?, letterSpacing: Long,
        textDecoration: TextDecoration?, lineHeight: Long, overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int,
        style: b2.Q_2?, composer: a1.k_2, changed: Int, changed1: Int, defaults: Int,
    ) {
        fun given(bit: Int) = defaults and (1 shl bit) == 0
        a1.composing(composer) {
            Text(
                text,
                if (given(1) && modifier != null) q_2.real(modifier) else Modifier,
                if (given(2)) x1.r_2.real(color) else Color.Unspecified,
                if (given(3)) TextUnits.real(fontSize) else TextUnit.Unspecified,
                fontWeight = if (given(5)) fontWeight else null,
                letterSpacing = if (given(7)) TextUnits.real(letterSpacing) else TextUnit.Unspecified,
                textDecoration = if (given(8)) textDecoration else null,
                lineHeight = if (given(10)) TextUnits.real(lineHeight) else TextUnit.Unspecified,
                overflow = when (if (given(11)) overflow else 1) { 2 -> TextOverflow.Ellipsis; 3 -> TextOverflow.Visible; else -> TextOverflow.Clip },
                softWrap = if (given(12)) softWrap else true,
                maxLines = if (given(13)) maxLines else Int.MAX_VALUE,
                minLines = if (given(14)) minLines else 1,
                style = if (given(16) && style != null) style.real else LocalTextStyle.current,
            )
        }
    }
}
