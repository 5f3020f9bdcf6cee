// Stand-in for foundation-layout's Box (R8 short name y0.p_2): d the box measure policy, a the
// content-less Box.
package y0

import androidx.compose.foundation.layout.Box
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.MeasurePolicy
import q1.q_2

object p_2 {
    @JvmStatic
    fun d(alignment: Alignment, propagateMinConstraints: Boolean): MeasurePolicy =
        LayoutAccess.boxPolicy(alignment, propagateMinConstraints)

    @JvmStatic
    fun a(modifier: Modifier, composer: a1.k_2, changed: Int) {
        a1.composing(composer) { Box(q_2.real(modifier)) }
    }
}
