// Stand-in for Compose's GlobalPositionAwareModifierNode under an invented name.
package node

interface PositionAwareNode {
    fun onPositioned(coordinates: Any?)
}
