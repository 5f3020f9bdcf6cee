// Stand-in for Compose's MutableLongState (R8 short name a1.b0_2): the real interface.
package a1

interface b0_2 : androidx.compose.runtime.MutableLongState
