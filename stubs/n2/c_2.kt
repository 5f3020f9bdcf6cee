// Stand-in for Compose's Density (R8 short name n2.c_2): the real interface.
package n2


/** Density.toPx of a Dp value given as its float. */
fun androidx.compose.ui.unit.Density.i0(dp: Float): Float = with(this) { androidx.compose.ui.unit.Dp(dp).toPx() }
