// Stand-in for Compose's MutableFloatState (R8 short name a1.Z_2): the real interface.
package a1

interface Z_2 : androidx.compose.runtime.MutableFloatState
