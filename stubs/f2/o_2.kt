// Stand-in for Compose's FontFamily under its R8 name (f2.o_2): holds the real family.
package f2

import androidx.compose.ui.text.font.FontFamily

open class o_2(@JvmField val family: FontFamily)
