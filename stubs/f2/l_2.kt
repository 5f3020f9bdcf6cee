// Stand-in for Compose's FontListFontFamily / FontFamily companion under its R8 name (f2.l_2):
// a is FontFamily.Default as a family of this type, c FontFamily.Monospace.
package f2

import androidx.compose.ui.text.font.FontFamily

open class l_2(family: FontFamily) : o_2(family) {
    companion object {
        @JvmField
        val a = l_2(FontFamily.Default)
        @JvmField val c: FontFamily = FontFamily.Monospace
    }
}
