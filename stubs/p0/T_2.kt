// Stand-in for Compose animation's enter and exit transitions (R8 short name p0.T_2): j slideInVertically,
// l slideOutVertically (offset lambdas, default spec), c fadeIn, d fadeOut (default masks); `a` is plus.
package p0

import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically

object T_2 {
    class Enter(@JvmField val real: EnterTransition) {
        fun a(other: Enter): Enter = Enter(real + other.real)
    }

    class Exit(@JvmField val real: ExitTransition) {
        fun a(other: Exit): Exit = Exit(real + other.real)
    }

    @JvmStatic
    fun j(initialOffsetY: (Any?) -> Any?): Enter = Enter(slideInVertically { (initialOffsetY.invoke(it) as Number).toInt() })

    @JvmStatic
    fun l(targetOffsetY: (Any?) -> Any?, defaults: Int): Exit = Exit(slideOutVertically { (targetOffsetY.invoke(it) as Number).toInt() })

    @JvmStatic
    fun c(spec: Any?, defaults: Int): Enter = Enter(fadeIn())

    @JvmStatic
    fun d(spec: Any?, defaults: Int): Exit = Exit(fadeOut())
}
