// Stand-in for foundation-layout's ColumnScope (R8 short name y0.x_2): the real interface.
package y0

typealias x_2 = androidx.compose.foundation.layout.ColumnScope
