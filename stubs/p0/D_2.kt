// Stand-in for Compose animation's AnimatedVisibilityScope (R8 short name p0.D_2): the real interface.
package p0

typealias D_2 = androidx.compose.animation.AnimatedVisibilityScope
