// Stand-in for Compose UI's modifier helpers (R8 short name q1.a_2): c is Composer.materializeModifier,
// a is Modifier.composed with a compiled-form factory (modifier, composer, changed).
package q1

import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed

object a_2 {
    @JvmStatic
    fun c(composer: a1.k_2, modifier: Modifier): q_2 = q_2.of(UiAccess.materializeModifier(composer.real, q_2.real(modifier)))

    @JvmStatic
    fun a(modifier: Modifier, factory: Function3<Any?, Any?, Any?, Any?>): q_2 =
        q_2.of(q_2.real(modifier).composed { q_2.real(factory.invoke(this, a1.H_2(currentComposer), 0) as Modifier) })
}
