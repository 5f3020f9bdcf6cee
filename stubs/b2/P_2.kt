// Stand-in for Compose's TextRange helpers (R8 short name b2.P_2) on a range packed as start << 32 | end:
// hands on to TextRange's min and max.
package b2

import androidx.compose.ui.text.TextRange

object P_2 {
    private fun range(packed: Long): TextRange = TextRange((packed shr 32).toInt(), (packed and 0xFFFFFFFFL).toInt())

    @JvmStatic
    fun f(packed: Long): Int = range(packed).min

    @JvmStatic
    fun e(packed: Long): Int = range(packed).max
}
