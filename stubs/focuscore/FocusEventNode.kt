// Stand-in for Compose UI's FocusTargetModifierNode as the compiled code makes it (library internals,
// under the name the code uses): a node that delegates to a real focus target with the given focus-change
// callback (focusability left at its default); currentState() is the target's focus state.
package focuscore

import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.focus.FocusTargetModifierNode
import androidx.compose.ui.node.DelegatingNode

class FocusEventNode(focusability: Int, onFocusChange: (FocusState, FocusState) -> Unit, mask: Int) : DelegatingNode() {
    private val target = delegate(FocusTargetModifierNode(onFocusChange = onFocusChange))

    fun currentState(): FocusState = target.focusState
}
