// Stand-in for Compose UI's ObserverModifierNode (library internals, under the name the code uses): the
// real interface; onFocusUpdate runs when the values it observed change.
package node

import androidx.compose.ui.node.ObserverModifierNode

interface FocusChangeListener : ObserverModifierNode {
    fun onFocusUpdate()

    override fun onObservedReadsChanged() = onFocusUpdate()
}
