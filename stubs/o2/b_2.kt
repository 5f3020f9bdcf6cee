// Stand-in for Compose's FontScaleConverterFactory (R8 short name o2.b_2): `a` hands on to forScale.
package o2

import androidx.compose.ui.unit.fontscaling.FontScaleConverterFactory
import androidx.compose.ui.unit.fontscaling.FontScaleConverter

object b_2 {
    @JvmStatic
    fun a(fontScale: Float): FontScaleConverter? = FontScaleConverterFactory.forScale(fontScale)
}
