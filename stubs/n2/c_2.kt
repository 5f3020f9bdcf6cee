// Stand-in for Compose's Density (R8 short name n2.c_2): the real interface (Kotlin callers only).
package n2

typealias c_2 = androidx.compose.ui.unit.Density
