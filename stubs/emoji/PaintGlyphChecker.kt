// Stand-in for emoji2's DefaultGlyphChecker under an invented name: asks the paint whether the font
// draws a sequence; the builders give each thread its reusable StringBuilder.
package emoji

import android.text.TextPaint

class PaintGlyphChecker(@JvmField val paint: TextPaint) : GlyphChecker {
    companion object {
        @JvmField
        val builders = ThreadLocal<StringBuilder>()
    }
}
