// Stand-in for foundation-layout's RowScope instance (R8 short name y0.A0_2): `a.a(modifier, weight, fill)`
// is Modifier.weight.
package y0

import androidx.compose.ui.Modifier
import q1.q_2

class A0_2 private constructor() {
    /** The real RowScope. */
    val scope: androidx.compose.foundation.layout.RowScope get() = LayoutAccess.row

    fun a(modifier: Modifier, weight: Float, fill: Boolean): q_2 = q_2.of(q_2.real(modifier).then(LayoutAccess.weight(weight, fill)))

    companion object {
        @JvmField val a = A0_2()
    }
}
