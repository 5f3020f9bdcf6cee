// Stand-in for foundation-layout's RowScope as a button's or a Row's content receives it (R8 short name
// y0.z0_2): the real interface; `weight(modifier, weight, fill)` is its Modifier.weight as compiled code
// calls it.
package y0

import androidx.compose.ui.Modifier
import q1.q_2


fun androidx.compose.foundation.layout.RowScope.weight(modifier: Modifier, weight: Float, fill: Boolean): q_2 =
    q_2.of(with(this) { q_2.real(modifier).weight(weight, fill) })
