// Stand-in for Compose's TextStyle (R8 short name b2.Q_2): holds the real style; the R8-shortened
// default-argument constructor (color, fontSize, fontWeight, fontFamily, letterSpacing, ..., mask)
// builds it, and a(...) is copy with the default mask (colour, font size, weight, family, letter
// spacing, line height).
package b2

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight

class Q_2(@JvmField val real: TextStyle) {
    constructor(color: Long, fontSize: Long, fontWeight: f2.y_2?, fontFamily: f2.o_2?, letterSpacing: Long, unused: Int, unused2: Long, mask: Int) :
        this(
            TextStyle(
                color = if (mask and 1 != 0) androidx.compose.ui.graphics.Color.Unspecified else x1.r_2.real(color),
                fontSize = D2.TextUnits.real(fontSize),
                fontWeight = fontWeight?.weight,
                fontFamily = fontFamily?.family,
                letterSpacing = if (mask and 0x80 != 0) androidx.compose.ui.unit.TextUnit.Unspecified else D2.TextUnits.real(letterSpacing),
            ),
        )

    companion object {
        @JvmStatic
        fun a(
            style: Q_2, color: Long, fontSize: Long, fontWeight: FontWeight?, fontFamily: FontFamily?,
            letterSpacing: Long, textAlign: Int, lineHeight: Long, textIndent: Any?, defaults: Int,
        ): Q_2 {
            val s = style.real
            return Q_2(
                s.copy(
                    color = if (defaults and 1 != 0) s.color else x1.r_2.real(color),
                    fontSize = if (defaults and 2 != 0) s.fontSize else D2.TextUnits.real(fontSize),
                    fontWeight = if (defaults and 4 != 0) s.fontWeight else fontWeight,
                    fontFamily = if (defaults and 32 != 0) s.fontFamily else fontFamily,
                    letterSpacing = if (defaults and 128 != 0) s.letterSpacing else D2.TextUnits.real(letterSpacing),
                    lineHeight = if (defaults and (1 shl 17) != 0) s.lineHeight else D2.TextUnits.real(lineHeight),
                ),
            )
        }
    }
}
