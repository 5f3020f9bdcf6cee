// Stand-in for Compose's FontWeight under its R8 name (f2.y_2): holds the real weight; S Bold and
// f Medium are the companion's constants.
package f2

import androidx.compose.ui.text.font.FontWeight

class y_2(weight: Int) {
    @JvmField
    val weight = FontWeight(weight)

    companion object {
        @JvmField val S: FontWeight = FontWeight.Bold
        @JvmField val f: FontWeight = FontWeight.Medium
    }
}
