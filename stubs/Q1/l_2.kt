// Stand-in for Compose UI's node helpers (R8 short name Q1.l_2): x(node) is the layout node a node
// sits on (library internals, held by the node); h(node, local) hands on to currentValueOf.
package Q1

import androidx.compose.runtime.CompositionLocal
import androidx.compose.ui.node.CompositionLocalConsumerModifierNode
import androidx.compose.ui.node.currentValueOf

object l_2 {
    class Nodes(@JvmField var d: Any?)

    class LayoutNode(@JvmField val p0: Nodes)

    @JvmStatic
    fun x(node: t1.f_2): LayoutNode = node.layoutNode

    @JvmStatic
    fun <T> h(node: CompositionLocalConsumerModifierNode, local: CompositionLocal<T>): T = node.currentValueOf(local)
}
