// Stand-in for Compose's Density (R8 short name n2.c_2): the real interface.
package n2

typealias c_2 = androidx.compose.ui.unit.Density
