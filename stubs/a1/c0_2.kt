// Stand-in for Compose's MutableState (R8 short name a1.c0_2): the real interface.
package a1

interface c0_2 : c1_2, androidx.compose.runtime.MutableState<Any?>
