// Stand-in for Compose UI's Modifier.Node (R8 short name q1.p_2): the real node class.
package q1

typealias p_2 = androidx.compose.ui.Modifier.Node
