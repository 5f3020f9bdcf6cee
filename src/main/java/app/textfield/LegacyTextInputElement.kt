/*
 * Defines a modifier element that builds a t_2 node from a service adapter, a legacy state and a
 * selection manager. On update it moves an attached node from its old adapter to the new one, then
 * copies in the other two values. Equality and hash cover exactly those three values.
 */
package app.textfield

import I0.g0_2
import Q1.a0_2
import R0.e_2
import R0.t_2
import T0.n0_2

internal class LegacyTextInputElement(val serviceAdapter: e_2, val legacyState: g0_2, val selectionManager: n0_2) : a0_2() {
    override fun f(): androidx.compose.ui.Modifier.Node = t_2(serviceAdapter, legacyState, selectionManager)
    public override fun h(node: androidx.compose.ui.Modifier.Node) {
        val inputNode = node as t_2
        // An attached node is first released from its previous adapter with f() and k(node). The
        // new adapter then takes it, and x0.a_2.c is called if that adapter already held a node.
        if (inputNode.X) {
            inputNode.Y.f()
            inputNode.Y.k(inputNode)
        }
        val adapter = serviceAdapter
        inputNode.Y = adapter
        if (inputNode.X) {
            if (adapter.a != null) {
                x0.a_2.c("Expected textInputModifierNode to be null")
            }
            adapter.a = inputNode
        }
        inputNode.Z = legacyState
        inputNode.a0 = selectionManager
    }
    public override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LegacyTextInputElement) return false
        if (this.serviceAdapter != other.serviceAdapter) return false
        if (this.legacyState != other.legacyState) return false
        if (this.selectionManager != other.selectionManager) return false
        return true
    }
    public override fun hashCode(): Int {
        val first = serviceAdapter.hashCode() * 31
        val second = (legacyState.hashCode() + first) * 31
        return selectionManager.hashCode() + second
    }
    public override fun toString(): String = "LegacyAdaptingPlatformTextInputModifier(serviceAdapter=" + this.serviceAdapter + ", legacyTextFieldState=" + this.legacyState + ", textFieldSelectionManager=" + this.selectionManager + ")"
}
