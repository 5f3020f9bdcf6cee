// Stand-in for Compose UI's modifier helpers (R8 short name q1.a_2): c is Composer.materializeModifier.
package q1

import androidx.compose.ui.Modifier

object a_2 {
    @JvmStatic
    fun c(composer: a1.k_2, modifier: Modifier): q_2 = q_2.of(UiAccess.materializeModifier(composer.real, q_2.real(modifier)))
}
