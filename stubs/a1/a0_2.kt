// Stand-in for Compose's MutableIntState (R8 short name a1.a0_2): the real interface.
package a1

interface a0_2 : androidx.compose.runtime.MutableIntState
