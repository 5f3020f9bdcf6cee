// Stand-in for Compose's DensityWithConverter (R8 short name n2.e_2): a Density of the given density
// and font scale whose sp conversions go through the font-scale converter.
package n2

import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

class e_2(override val density: Float, override val fontScale: Float, @JvmField val converter: androidx.compose.ui.unit.fontscaling.FontScaleConverter) : Density {
    override fun Dp.toSp(): TextUnit = converter.convertDpToSp(value).sp

    override fun TextUnit.toDp(): Dp = converter.convertSpToDp(value).dp
}
