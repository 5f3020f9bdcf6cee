// Packed TextUnit values as compiled code passes them (unit type in the high word, the float in the
// low word), turned into real TextUnits for the short-named stand-ins.
package D2

import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp

object TextUnits {
    @JvmStatic
    fun real(packed: Long): TextUnit {
        val value = Float.fromBits(packed.toInt())
        return when (packed and 0xFF00000000L) {
            0x100000000L -> value.sp
            0x200000000L -> value.em
            else -> TextUnit.Unspecified
        }
    }
}
