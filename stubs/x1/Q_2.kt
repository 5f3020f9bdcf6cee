// Stand-in for Compose graphics' Shape (R8 short name x1.Q_2): the real interface.
package x1

typealias Q_2 = androidx.compose.ui.graphics.Shape
