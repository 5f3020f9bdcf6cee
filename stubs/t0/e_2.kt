@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
// Stand-in for foundation's context-menu spec (R8 short name t0.e_2), in dp: `k` the divider's height, `l` the
// padding above and below it (the column's vertical padding; this foundation's spec has no divider entries).
package t0

import androidx.compose.foundation.contextmenu.ContextMenuSpec

object e_2 {
    @JvmField val k: Float = 1f
    @JvmField val l: Float = ContextMenuSpec.VerticalPadding.value
}
