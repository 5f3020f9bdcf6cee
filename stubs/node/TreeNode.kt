// Stand-in for Compose's LayoutNode (the parts the position dispatch reads) under an invented name.
package node

import collection.GrowableArray
import modifier.ChainNode

class TreeNode(val depth: Int) {
    var activeCount = 1
    val layoutDelegate = LayoutDelegate()
    var isDeactivated = false
    /**
     * Starts true here; a new Compose LayoutNode is not placed until it is laid out.
     */
    var placed = true
    var layoutPending = false
    var measurePending = false
    var needsPositionedDispatch = false
    val nodes = NodeChain()
    private val childNodes = GrowableArray(arrayOfNulls<TreeNode>(16))

    fun isLayoutPending(): Boolean = layoutPending
    fun isMeasurePending(): Boolean = measurePending
    fun isPlaced(): Boolean = placed
    fun children(): GrowableArray = childNodes

    class LayoutDelegate {
        var state = NodeState.Idle
    }

    class NodeChain {
        var head: ChainNode = ChainNode()
    }
}
