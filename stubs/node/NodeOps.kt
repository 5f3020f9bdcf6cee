// Stand-in for Compose's DelegatableNode helpers (requireCoordinator, the traversal stack pop) under an invented name.
package node

import collection.GrowableArray
import modifier.ChainNode

object NodeOps {
    /** The coordinator that places [node] for the node kind [kind]; here the node itself stands for it. */
    @JvmStatic
    fun requireCoordinator(node: Any, kind: Int): Any = node

    /** The next node of a traversal stack, or null when it is empty. */
    @JvmStatic
    fun popNext(stack: GrowableArray?): ChainNode? =
        if (stack == null || stack.isEmpty()) null else stack.removeLast() as ChainNode?
}
