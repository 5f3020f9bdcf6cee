// Stand-in for foundation-layout's PaddingValues (R8 short name y0.o0_2): the real interface.
package y0

typealias o0_2 = androidx.compose.foundation.layout.PaddingValues
