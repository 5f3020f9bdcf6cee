// Stand-in for foundation-layout's BoxScopeInstance (R8 short name y0.s_2): `a` is the scope;
// a(modifier, alignment) is BoxScope.align.
package y0

import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import q1.q_2

class s_2 private constructor() {
    fun a(modifier: Modifier, alignment: Alignment): q_2 =
        q_2.of(with(LayoutAccess.box) { q_2.real(modifier).align(alignment) })

    companion object {
        @JvmField val a: s_2 = s_2()
    }
}
