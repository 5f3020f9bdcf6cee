// Stand-in for a Compose foundation text context menu node (R8 short name O0.c_2; library internals):
// a modifier node that reads composition locals and hands each menu event, with the context, to [a0].
package O0

import androidx.compose.ui.Modifier
import androidx.compose.ui.node.CompositionLocalConsumerModifierNode

class c_2(@JvmField var a0: (K0.a_2, android.content.Context) -> Unit) : Modifier.Node(), CompositionLocalConsumerModifierNode
