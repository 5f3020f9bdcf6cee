// Stand-in for Compose's LinearFontScaleConverter (R8 short name n2.n): sp and dp differ by the font scale.
package n2

class n(private val fontScale: Float) : androidx.compose.ui.unit.fontscaling.FontScaleConverter {
    override fun convertSpToDp(sp: Float): Float = sp * fontScale

    override fun convertDpToSp(dp: Float): Float = dp / fontScale
}
