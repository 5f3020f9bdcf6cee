// Stand-in for Compose's DisposableEffectScope (R8 short name a1.A_2): the real class.
package a1

typealias A_2 = androidx.compose.runtime.DisposableEffectScope
