// Stand-in for Compose's CompositionLocalMap (R8 short name a1.q0_2): the real interface.
package a1

typealias q0_2 = androidx.compose.runtime.CompositionLocalMap
