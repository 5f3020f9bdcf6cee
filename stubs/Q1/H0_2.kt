// Stand-in for Compose UI's TraversableNode (R8 short name Q1.H0_2): the real interface.
package Q1

interface H0_2 : androidx.compose.ui.node.TraversableNode
