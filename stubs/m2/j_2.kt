// Stand-in for Compose's ResolvedTextDirection (R8 short name m2.j_2): the real enum.
package m2

typealias j_2 = androidx.compose.ui.text.style.ResolvedTextDirection
