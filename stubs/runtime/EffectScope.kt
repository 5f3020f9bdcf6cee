// Stand-in for Compose runtime's DisposableEffectScope under an invented name.
package runtime

typealias EffectScope = androidx.compose.runtime.DisposableEffectScope
