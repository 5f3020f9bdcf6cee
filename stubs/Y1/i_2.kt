// Stand-in for Compose UI's ProgressBarRangeInfo companion (R8 short name Y1.i_2): c is the real
// Indeterminate range.
package Y1

import androidx.compose.ui.semantics.ProgressBarRangeInfo

object i_2 {
    @JvmField val c: ProgressBarRangeInfo = ProgressBarRangeInfo.Indeterminate
}
