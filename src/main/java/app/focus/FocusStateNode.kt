/*
 * Keeps a FocusHandle active only while this node is focused. Each focus update observes through
 * FocusUtils and reads whatever handle the observer lambda left in a Ref. While the node is
 * focused, that handle is activated and replaces the old one. Losing focus disposes of the held
 * handle.
 */
package app.focus

import androidx.compose.ui.focus.FocusState
import focuscore.FocusEventNode
import handles.FocusHandle
import node.FocusBaseNode
import node.FocusChangeListener
import node.FocusNodeInterface
import node.FocusUtils
import observers.ObserverLambda
import kotlin.jvm.internal.Ref

class FocusStateNode : FocusBaseNode(), FocusChangeListener, FocusNodeInterface {

    var focusHandle: FocusHandle? = null

    val focusEventNode = FocusEventNode(
        0,
        this::onFocusStateChange,
        9
    )

    init {
        // The event node is registered at construction so that focus changes reach
        // onFocusStateChange.
        addNode(focusEventNode)
    }

    private fun onFocusStateChange(previous: FocusState, current: FocusState) {
        if (!current.isFocused) {
            focusHandle?.dispose()
            focusHandle = null
        }
    }

    override fun onFocusUpdate() {
        val handleRef = Ref.ObjectRef<FocusHandle?>()

        FocusUtils.observe(this, ObserverLambda(19, handleRef, this))

        val currentHandle = handleRef.element

        if (focusEventNode.currentState().isFocused) {
            // The earlier handle is disposed of first so that it does not stay active alongside
            // the new one.
            focusHandle?.dispose()


            focusHandle = currentHandle?.apply { activate() }
        }

    }

}
