// Stand-in for Compose animation's spec builders (R8 short name q0.e_2): `y` is tween (default mask:
// bit 1 delay, bit 2 easing).
package q0

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.Easing
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.tween

object e_2 {
    @JvmStatic
    fun y(durationMillis: Int, delayMillis: Int, easing: Easing?, defaults: Int): AnimationSpec<Float> =
        tween(
            durationMillis,
            if (defaults and 2 != 0) 0 else delayMillis,
            if (defaults and 4 != 0 || easing == null) FastOutSlowInEasing else easing,
        )
}
