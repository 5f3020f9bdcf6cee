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

    /** ComposeUiNode's constructor and setters (Q1.g_2), for compiled-form layout nodes. */
    @JvmField val nodeFactory: Function0<Any?> = Q1.g_2.b
    @JvmField val setMeasurePolicy: Function2<Any?, Any?, Any?> = Q1.g_2.f
    @JvmField val setCompositionLocals: Function2<Any?, Any?, Any?> = Q1.g_2.e
    @JvmField val setCompositeKeyHash: Function2<Any?, Any?, Any?> = Q1.g_2.g
    @JvmField val setModifier: Function2<Any?, Any?, Any?> = Q1.g_2.d
}
