// Stand-in for Compose's FontFamily companion (R8 short name f2.l_2): a Default, c Monospace.
package f2

import androidx.compose.ui.text.font.FontFamily

object l_2 {
    @JvmField val a: FontFamily = FontFamily.Default
    @JvmField val c: FontFamily = FontFamily.Monospace
}
