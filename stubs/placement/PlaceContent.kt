// Stand-in for material3's SegmentedButton placement block (interactionZIndex) under an invented name:
// places the measured child at its origin, its z-index the interaction count plus 5 when checked.
package placement

import androidx.compose.runtime.State
import androidx.compose.ui.layout.Placeable

class PlaceContent(
    private val interactionCount: State<*>,
    private val checked: Boolean,
    private val placeable: Placeable,
    kind: Int,
) : (Placeable.PlacementScope) -> Unit {
    override fun invoke(scope: Placeable.PlacementScope) {
        val zIndex = (interactionCount.value as Number).toFloat() + if (checked) 5.0f else 0.0f
        with(scope) { placeable.place(0, 0, zIndex) }
    }
}
