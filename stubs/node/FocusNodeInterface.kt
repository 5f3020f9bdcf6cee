// Stand-in for Compose UI's CompositionLocalConsumerModifierNode (library internals, under the name the
// code uses): the real interface, so that the node can read composition locals.
package node

import androidx.compose.ui.node.CompositionLocalConsumerModifierNode

interface FocusNodeInterface : CompositionLocalConsumerModifierNode
