// Stand-in for Compose's FontWeight under its R8 name (f2.y_2): holds the real weight.
package f2

import androidx.compose.ui.text.font.FontWeight

class y_2(weight: Int) {
    @JvmField
    val weight = FontWeight(weight)
}
