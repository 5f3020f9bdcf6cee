// Stand-in for Compose UI's DelegatingNode as the focusable node's base (library internals, under the
// name the code uses): a real delegating node; addNode delegates to another node.
package node

import androidx.compose.ui.node.DelegatableNode
import androidx.compose.ui.node.DelegatingNode

abstract class FocusBaseNode : DelegatingNode() {
    fun <T : DelegatableNode> addNode(node: T): T = delegate(node)
}
