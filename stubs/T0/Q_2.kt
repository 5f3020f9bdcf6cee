// Stand-in for Compose foundation's SelectionHandleInfoKey (R8 short name T0.Q_2; internal to the
// library): a real semantics property key.
package T0

import androidx.compose.ui.semantics.SemanticsPropertyKey

object Q_2 {
    @JvmField val c: SemanticsPropertyKey<P_2> = SemanticsPropertyKey("SelectionHandleInfo")
}
