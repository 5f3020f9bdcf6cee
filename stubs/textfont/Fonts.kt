// Stand-in for Compose font types under invented names: a weight, a font file with its variation
// settings, and the family of such fonts (a Compose font family under its R8 name f2.l_2).
package textfont

import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontVariation
import androidx.compose.ui.text.font.FontWeight
import java.io.File


class FileFont(file: File, weight: FontWeight, settings: FontVariation.Settings) {
    @JvmField
    val font: Font = Font(file, weight, FontStyle.Normal, settings)
}

class FontGroup(fonts: List<FileFont>) : f2.l_2(FontFamily(fonts.map { it.font }))
