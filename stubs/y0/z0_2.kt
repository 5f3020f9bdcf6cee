// Stand-in for foundation-layout's RowScope as a button's content receives it (R8 short name y0.z0_2):
// the real interface.
package y0

typealias z0_2 = androidx.compose.foundation.layout.RowScope
