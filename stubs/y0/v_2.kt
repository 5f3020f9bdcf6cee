// Stand-in for foundation-layout's column measure policy (R8 short name y0.v_2): a is columnMeasurePolicy.
package y0

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.Alignment
import androidx.compose.ui.layout.MeasurePolicy

object v_2 {
    @JvmStatic
    fun a(arrangement: Arrangement.Vertical, alignment: Alignment.Horizontal, composer: a1.k_2, changed: Int): MeasurePolicy =
        ColumnRowPolicies.column(arrangement, alignment, composer.real, changed)
}
