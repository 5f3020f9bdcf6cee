// Stand-in for Compose UI's modifier helpers (R8 short name q1.a_2): c is Composer.materializeModifier,
// a is Modifier.composed with a compiled-form factory (modifier, composer, changed), d is Modifier.alpha.
package q1

import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.alpha

object a_2 {
    @JvmStatic
    fun c(composer: a1.k_2, modifier: Modifier): q_2 = q_2.of(UiAccess.materializeModifier(composer.real, q_2.real(modifier)))

    @JvmStatic
    fun a(modifier: Modifier, factory: Function3<Any?, Any?, Any?, Any?>): q_2 =
        q_2.of(q_2.real(modifier).composed { q_2.real(factory.invoke(this, a1.H_2(currentComposer), 0) as Modifier) })

    /** [a] with a factory that takes the real composer. */
    @JvmStatic
    @JvmName("aReal")
    fun a(modifier: Modifier, factory: Function3<Modifier, androidx.compose.runtime.Composer, Int, Modifier>): q_2 =
        q_2.of(q_2.real(modifier).composed { factory.invoke(this, currentComposer, 0) })

    /** Modifier.alpha. */
    @JvmStatic
    fun d(modifier: Modifier, alpha: Float): q_2 = q_2.of(q_2.real(modifier).alpha(alpha))
}
