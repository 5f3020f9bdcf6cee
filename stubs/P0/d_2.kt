// Stand-in for a Compose foundation text state that a DisposableEffect releases (R8 short name P0.d_2; library internals).
package P0

open class d_2
