// Stand-in for Compose's LoadedFontFamily under its R8 name (f2.B_2): the family of one loaded typeface.
package f2

import androidx.compose.ui.text.font.FontFamily

class B_2(typeface: Tc.o_2) : o_2(FontFamily(typeface.real))
