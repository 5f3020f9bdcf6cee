// Stand-in for material3's IncreaseSemanticsBounds placement blocks (R8 short name Y0.c_2): places the
// placeable back by the padding, on the horizontal axis (1) or the vertical one (0).
package Y0

import androidx.compose.ui.layout.Placeable

class c_2(private val paddingPx: Int, private val horizontal: Int, private val placeable: O1.T_2.Measured) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        with(p1 as Placeable.PlacementScope) {
            if (horizontal == 1) placeable.real.place(-paddingPx, 0) else placeable.real.place(0, -paddingPx)
        }
        return Unit
    }
}
