// Stand-in for material3's modal bottom sheet state (library internals under invented names): the
// anchored draggable state with its current value and anchors, and the enter, exit and settle specs.
package app.picker

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

enum class Expanded { Hidden, Expanded, PartiallyExpanded }

class SheetAnchors(val positions: Map<Expanded, Float>)

class SheetDraggableState(initial: Expanded, private var anchorSet: SheetAnchors) {
    val currentValue: MutableState<Expanded> = mutableStateOf(initial)

    fun anchors(): SheetAnchors = anchorSet

    fun settle(value: Expanded) {
        if (anchorSet.positions.containsKey(value)) currentValue.value = value
    }
}

class NativeState(val draggableState: SheetDraggableState) {
    var enterSpec: AnimationSpec<Float>? = null
    var exitSpec: AnimationSpec<Float>? = null
    var settleSpec: AnimationSpec<Float>? = null
}
