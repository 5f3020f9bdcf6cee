// Stand-in for foundation's background text measurement task (R8 short name Gc.d_2; library internals,
// kind 1): measures the text's paragraph intrinsics off the main thread so that later layouts of the same
// text find the fonts and the measure cache warm; hands on to the real ParagraphIntrinsics.
package Gc

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.ParagraphIntrinsics
import androidx.compose.ui.text.Placeholder
import androidx.compose.ui.text.resolveDefaults

class d_2(
    private val style: b2.Q_2,
    private val layoutDirection: androidx.compose.ui.unit.LayoutDirection,
    private val placeholders: List<Any>,
    private val text: b2.g_2,
    private val density: androidx.compose.ui.unit.Density,
    private val fontFamilyResolver: androidx.compose.ui.text.font.FontFamily.Resolver,
    @JvmField val kind: Int,
) : Runnable {
    @Suppress("UNCHECKED_CAST")
    override fun run() {
        ParagraphIntrinsics(
            text = text.b,
            style = resolveDefaults(style.real, layoutDirection),
            spanStyles = text.real.spanStyles,
            placeholders = placeholders as List<AnnotatedString.Range<Placeholder>>,
            density = density,
            fontFamilyResolver = fontFamilyResolver,
        )
    }
}
