// Stand-in for foundation-layout's BoxWithConstraintsScope (R8 short name y0.t_2): the real interface.
package y0

interface t_2 : androidx.compose.foundation.layout.BoxWithConstraintsScope
