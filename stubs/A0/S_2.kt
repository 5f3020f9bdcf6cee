// Stand-in for a compiled-form placement block of Compose foundation (R8 short name A0.S_2; library
// internals): kind 8 places its measured placeable at the layout's origin.
package A0

import androidx.compose.ui.layout.Placeable

class S_2(private val placeable: Any?, private val kind: Int) : (Any?) -> Any? {
    override fun invoke(scope: Any?): Any? {
        with(scope as Placeable.PlacementScope) { (placeable as O1.T_2.Measured).real.place(0, 0) }
        return Unit
    }
}
