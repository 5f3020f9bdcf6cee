// Stand-in for Compose foundation's observed read of a focusable node (library internals, kind 19, the
// only kind the code makes): stores the node's current pinnable container, if any, into [ref].
package observers

import androidx.compose.ui.layout.LocalPinnableContainer
import androidx.compose.ui.node.CompositionLocalConsumerModifierNode
import androidx.compose.ui.node.currentValueOf
import handles.FocusHandle
import kotlin.jvm.internal.Ref

class ObserverLambda(
    @JvmField val kind: Int,
    private val ref: Ref.ObjectRef<FocusHandle?>,
    private val node: CompositionLocalConsumerModifierNode,
) : () -> Unit {
    override fun invoke() {
        ref.element = node.currentValueOf(LocalPinnableContainer)?.let { FocusHandle(it) }
    }
}
