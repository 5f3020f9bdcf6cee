// Stand-in for Compose UI's MeasureScope (R8 short name O1.W_2): holds the real scope; r0 is roundToPx of
// a dp value, s0 is layout(width, height, alignmentLines) whose placement block gets the real PlacementScope.
package O1

import androidx.compose.ui.layout.AlignmentLine
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.dp

class W_2(@JvmField val real: MeasureScope) {
    fun r0(dp: Float): Int = with(real) { dp.dp.roundToPx() }

    @Suppress("UNCHECKED_CAST")
    fun s0(width: Int, height: Int, alignmentLines: Map<*, *>, placement: (Any?) -> Any?): MeasureResult =
        real.layout(width, height, alignmentLines as Map<AlignmentLine, Int>) { placement.invoke(this) }
}
