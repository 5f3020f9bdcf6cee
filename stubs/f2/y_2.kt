// Stand-in for Compose's FontWeight companion (R8 short name f2.y_2): S Bold, f Medium.
package f2

import androidx.compose.ui.text.font.FontWeight

object y_2 {
    @JvmField val S: FontWeight = FontWeight.Bold
    @JvmField val f: FontWeight = FontWeight.Medium
}
