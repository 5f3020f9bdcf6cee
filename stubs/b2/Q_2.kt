// Stand-in for Compose's TextStyle under its R8 name (b2.Q_2): the R8-shortened default-argument
// constructor (color, fontSize, fontWeight, fontFamily, letterSpacing, ..., mask) builds the real style.
package b2

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp
import f2.o_2
import f2.y_2

class Q_2(color: Long, fontSize: Long, fontWeight: y_2?, fontFamily: o_2?, letterSpacing: Long, unused: Int, unused2: Long, mask: Int) {
    @JvmField
    val style = TextStyle(
        color = if (mask and 1 != 0) Color.Unspecified else Color(color.toULong()),
        fontSize = textUnit(fontSize),
        fontWeight = fontWeight?.weight,
        fontFamily = fontFamily?.family,
        letterSpacing = if (mask and 0x80 != 0) TextUnit.Unspecified else textUnit(letterSpacing),
    )

    private companion object {
        /** A packed TextUnit: the unit type in the high 32 bits (1 sp, 2 em), the float value in the low. */
        fun textUnit(packed: Long): TextUnit {
            val value = Float.fromBits(packed.toInt())
            return when (packed ushr 32) {
                1L -> value.sp
                2L -> value.em
                else -> TextUnit.Unspecified
            }
        }
    }
}
