// Stand-in for Compose UI's ModifierNodeElement (R8 short name Q1.a0_2): a real element whose create and
// update are the compiled f and h.
package Q1

import androidx.compose.ui.Modifier
import androidx.compose.ui.node.ModifierNodeElement

abstract class a0_2 : ModifierNodeElement<Modifier.Node>() {
    abstract fun f(): androidx.compose.ui.Modifier.Node

    abstract fun h(node: androidx.compose.ui.Modifier.Node)

    override fun create(): Modifier.Node = f()

    override fun update(node: Modifier.Node) = h(node)
}
