// Stand-in for foundation-layout's LayoutWeightElement (R8 short name y0.f0_2): the real weight
// modifier of a row or column child.
package y0

import androidx.compose.ui.Modifier

class f0_2(fill: Boolean, weight: Float) : q1.q_2, Modifier by LayoutAccess.weight(weight, fill)
