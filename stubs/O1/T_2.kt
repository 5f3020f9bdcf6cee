// Stand-in for Compose UI's Measurable (R8 short name O1.T_2): holds the real one; F measures it with
// packed constraints and gives the placeable with its width (a) and height (b).
package O1

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Constraints

class T_2(@JvmField val real: Measurable) {
    fun F(constraints: Long): Measured = Measured(real.measure(Constraints(constraints)))

    /** A measured Placeable as compiled code reads it. */
    class Measured(@JvmField val real: Placeable) {
        @JvmField val a: Int = real.width
        @JvmField val b: Int = real.height
    }
}
