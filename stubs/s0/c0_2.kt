// Stand-in for Compose foundation's FocusableNode (R8 short name s0.c0_2): a modifier node that reads
// composition locals (the pinnable container) where it sits.
package s0

import androidx.compose.ui.Modifier
import androidx.compose.ui.node.CompositionLocalConsumerModifierNode

open class c0_2 : Modifier.Node(), CompositionLocalConsumerModifierNode
