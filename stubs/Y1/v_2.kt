// Stand-in for Compose's SemanticsProperties under their shrunk name (R8 Y1.v_2): `M` is StateDescription;
// `e` is SelectableGroup, the fifth in the object's declaration order; `c` is ProgressBarRangeInfo.
package Y1

import androidx.compose.ui.semantics.SemanticsProperties

object v_2 {
    @JvmField val M = SemanticsProperties.StateDescription
    @JvmField val e = SemanticsProperties.SelectableGroup
    @JvmField val c = SemanticsProperties.ProgressBarRangeInfo
}
