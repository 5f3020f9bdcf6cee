// Stand-in for the node that asks to be brought into view (library internals, under the name the code
// uses): a real DelegatableNode.
package app.focus

typealias ReloadCoroutine = androidx.compose.ui.node.DelegatableNode
