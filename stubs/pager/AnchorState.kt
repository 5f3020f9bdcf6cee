// Stand-in for Compose's AnchoredDraggableState under an invented name: the anchors, the current
// offset and value, and the check a new target value must pass.
package pager

class AnchorState(
    initialValue: Any?,
    private var anchorSet: AnchorSet,
    @JvmField val confirmChange: (Any?) -> Any?,
) {
    class Value(@JvmField var value: Any?)

    @JvmField
    val currentValue = Value(initialValue)

    private var currentOffset = anchorSet.positionOf(initialValue)

    fun offset(): Float = currentOffset

    fun anchors(): AnchorSet = anchorSet
}
