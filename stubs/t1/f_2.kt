// Stand-in for a Compose UI pointer / drag-and-drop modifier node's internals (R8 short name t1.f_2;
// internal to the library): whether the node is attached ([a].X), its size packed as width << 32 |
// height ([a0]) and the layout node it sits on.
package t1

open class f_2 {
    class Attached(@JvmField var X: Boolean)

    @JvmField val a: Attached = Attached(false)
    @JvmField var a0: Long = 0L
    @JvmField var layoutNode: Q1.l_2.LayoutNode = Q1.l_2.LayoutNode(Q1.l_2.Nodes(null))
}
