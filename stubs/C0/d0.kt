// Stand-in for a Compose foundation state that a DisposableEffect releases (R8 short name C0.d0; library internals).
package C0

open class d0
