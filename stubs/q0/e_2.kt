// Stand-in for Compose animation's spec builders (R8 short name q0.e_2): `y` is tween (default mask:
// bit 1 delay, bit 2 easing); `x` is spring (bit 4: visibilityThreshold left out), `d` the suspending animate; `j` the
// seekable transition's duration observer's reaction.
package q0

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.Easing
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.SpringSpec
import androidx.compose.animation.core.animate
import androidx.compose.animation.core.spring
import androidx.compose.animation.core.tween

object e_2 {
    @JvmStatic
    fun y(durationMillis: Int, delayMillis: Int, easing: Easing?, defaults: Int): AnimationSpec<Float> =
        tween(
            durationMillis,
            if (defaults and 2 != 0) 0 else delayMillis,
            if (defaults and 4 != 0 || easing == null) FastOutSlowInEasing else easing,
        )

    @JvmStatic
    fun x(dampingRatio: Float, stiffness: Float, visibilityThreshold: Float?, defaults: Int): SpringSpec<Float> =
        spring(dampingRatio, stiffness, if (defaults and 4 != 0) null else visibilityThreshold)

    @JvmStatic
    suspend fun d(initialValue: Float, targetValue: Float, initialVelocity: Float, spec: AnimationSpec<Float>, block: (Float, Float) -> Unit) =
        animate(initialValue, targetValue, initialVelocity, spec, block)

    /** The seekable transition's reaction to a change of what its duration read: it measures again (PebbleUi's case 25). */
    @JvmField
    val j: (app.util.k0_2) -> Unit = { io.intercom.android.sdk.identity.PebbleUi(25).invoke(it) }
}
