// Stand-in for Compose UI's node helpers (library internals, under the name the code uses): observe is
// observeReads on the real node; ownerOf gives a focus group's owner (its focus owner over the host
// view), rootViewOf the host view.
package node

import androidx.compose.ui.Modifier
import androidx.compose.ui.node.ObserverModifierNode
import androidx.compose.ui.node.observeReads
import app.focus.FocusRequester
import focuscore.FocusOwnerImpl

object FocusUtils {
    @JvmStatic
    fun <T> observe(node: T, block: () -> Unit) where T : Modifier.Node, T : ObserverModifierNode = node.observeReads(block)

    class Owner(@JvmField val focusOwner: Any)

    @JvmStatic
    fun ownerOf(node: FocusRequester): Owner = Owner(FocusOwnerImpl(node.hostView))

    @JvmStatic
    fun rootViewOf(node: FocusRequester): android.view.View = node.hostView
}
