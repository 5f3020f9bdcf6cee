// Stand-in for Compose animation's animateFloatAsState (R8 short name q0.h_2): `b` hands on to the real
// one (default mask: bit 2 threshold, bit 4 finished listener) and gives its state as an androidx.compose.runtime.State<Any?>.
package q0

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.animateFloatAsState

object h_2 {
    @JvmStatic
    fun b(targetValue: Float, spec: AnimationSpec<Float>, label: String, composer: a1.k_2, changed: Int, defaults: Int): androidx.compose.runtime.State<Any?> {
        val state = a1.composing(composer) { animateFloatAsState(targetValue, spec, label = label) }
        return object : androidx.compose.runtime.State<Any?> {
            override val value: Any?
                get() = state.value
        }
    }
}
