// Stand-in for Compose's State (R8 short name a1.c1_2): the real interface.
package a1

interface c1_2 : androidx.compose.runtime.State<Any?>
