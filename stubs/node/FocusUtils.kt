// Stand-in for Compose UI's node helpers (library internals, under the name the code uses): observe is
// observeReads on the real node.
package node

import androidx.compose.ui.Modifier
import androidx.compose.ui.node.ObserverModifierNode
import androidx.compose.ui.node.observeReads

object FocusUtils {
    @JvmStatic
    fun <T> observe(node: T, block: () -> Unit) where T : Modifier.Node, T : ObserverModifierNode = node.observeReads(block)
}
