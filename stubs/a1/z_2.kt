// Stand-in for Compose's DisposableEffectResult (R8 short name a1.z_2): the real interface.
package a1

interface z_2 : androidx.compose.runtime.DisposableEffectResult
