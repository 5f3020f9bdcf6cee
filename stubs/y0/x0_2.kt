// Stand-in for foundation-layout's row measure policy (R8 short name y0.x0_2): a is rowMeasurePolicy.
package y0

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.Alignment
import androidx.compose.ui.layout.MeasurePolicy

object x0_2 {
    @JvmStatic
    fun a(arrangement: Arrangement.Horizontal, alignment: Alignment.Vertical, composer: a1.k_2, changed: Int): MeasurePolicy =
        ColumnRowPolicies.row(arrangement, alignment, composer.real, changed)
}
