// Stand-in for Compose's MutableState (R8 short name a1.c0_2): the real interface.
package a1

interface c0_2<T> : androidx.compose.runtime.MutableState<T>
