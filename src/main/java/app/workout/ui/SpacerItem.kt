/*
 * Emits a fixed-height spacer as lazy-list item content, unless the changed flags masked with 0x11
 * equal 16 and the composer's E() check passes.
 */
package app.workout.ui

class SpacerItem(private val height: Float) :
    kotlin.jvm.functions.Function3<androidx.compose.foundation.lazy.LazyItemScope, a1.k_2, Int, Unit> {
    override fun invoke(scope: androidx.compose.foundation.lazy.LazyItemScope, composer: a1.k_2, changed: Int): Unit {
        if ((changed and 0x11) == 16 && (composer as a1.H_2).E()) {
            (composer as a1.H_2).V()
        } else {
            val modifier = y0.C0_2.d(q1.n.a, height)
            y0.d_2.g(composer, modifier)
        }
        return Unit
    }
}
