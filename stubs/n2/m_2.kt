// Stand-in for Compose's LayoutDirection (R8 short name n2.m_2): the real enum.
package n2

typealias m_2 = androidx.compose.ui.unit.LayoutDirection
