// Stand-in for Compose foundation's TextContextMenuDataNode (R8 short name O0.a_2; library internals):
// a traversable node carrying its data [Y].
package O0

import androidx.compose.ui.Modifier

class a_2(@JvmField var Y: Any?) : Modifier.Node(), Q1.H0_2 {
    override val traverseKey: Any
        get() = TraverseKey

    object TraverseKey
}
