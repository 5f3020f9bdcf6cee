// Stand-in for foundation-layout's BoxWithConstraintsScopeImpl (R8 short name y0.u_2): hands on to the
// real scope; b() and c() are its maxHeight and maxWidth in dp.
package y0

import androidx.compose.foundation.layout.BoxWithConstraintsScope

class u_2(real: BoxWithConstraintsScope) : t_2, BoxWithConstraintsScope by real {
    fun b(): Float = maxHeight.value

    fun c(): Float = maxWidth.value
}
