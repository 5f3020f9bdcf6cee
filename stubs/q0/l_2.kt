// Stand-in for Compose animation's AnimationScope (R8 short name q0.l_2): hands on to the real scope;
// `e` its value as a state, b() its velocity, a() cancelAnimation.
package q0

import androidx.compose.animation.core.AnimationScope
import androidx.compose.animation.core.AnimationVector1D

class l_2(@JvmField val real: AnimationScope<Float, AnimationVector1D>) {
    @JvmField
    val e: androidx.compose.runtime.State<Any?> = object : androidx.compose.runtime.State<Any?> {
        override val value: Any?
            get() = real.value
    }

    fun b(): Any? = real.velocity

    fun a() = real.cancelAnimation()
}
