// Stand-in for foundation's box measure policy under an invented name: hands on to the library's own (y0.p_2).
package foundation

import androidx.compose.ui.Alignment
import androidx.compose.ui.layout.MeasurePolicy

object BoxLayouts {
    @JvmStatic
    fun boxMeasurePolicy(alignment: Alignment, propagateMinConstraints: Boolean): MeasurePolicy =
        y0.p_2.d(alignment, propagateMinConstraints)
}
