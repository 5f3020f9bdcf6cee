// Stand-in for Compose UI's PinnableContainer (R8 short name O1.j0_2, beside its local O1.i0_2): the real interface.
package O1

typealias j0_2 = androidx.compose.ui.layout.PinnableContainer
