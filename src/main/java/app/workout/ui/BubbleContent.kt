/*
 * Composable body with two layouts picked by kind. Kind 0 draws text as one label in weight 600,
 * size D2.e_2.X(15) and the accent color. Any other kind emits a row with a size-14 f4_2.b
 * indicator and a fixed caption, then adds text as a detail line when it is not empty. Both
 * branches skip emitting when p3 and the composer allow it.
 */
package app.workout.ui

import X0.C6_2
import X0.D6_2
import X0.O5
import X0.f4_2

// kind 0: text button label; otherwise: "working" bubble with a progress spinner and optional detail text.
class BubbleContent(
    val text: String,
    val kind: Int,
) : Function3<Any?, a1.k_2, Int, Unit> {
    override fun invoke(
        p1: Any?,
        p2: a1.k_2,
        p3: Int,
    ) {
        if (kind == 0) {
            // When p3 masked by 0x11 equals 16 and composer.E() is true, composer.V() skips the
            // body and nothing is drawn.
            if ((p3 and 0x11) == 16) {
                val composer = p2 as a1.H_2
                if (composer.E()) {
                    composer.V()
                    return
                }
            }
            val labelStyle = b2.Q_2.a(
                FontCache.createTextStyle(600, D2.e_2.X(15)), NCColors.accent.value.toLong(), 0L, null, null, 0L, 0, 0L, null, 16777214
            )
            O5.b(text, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, labelStyle, p2, 0, 0, 65534)
        } else {
            if ((p3 and 0x11) == 16) {
                val composer = p2 as a1.H_2
                if (composer.E()) {
                    composer.V()
                    return
                }
            }
            val centerVertically = q1.b_2.U
            val rowPolicy = y0.x0_2.a(y0.j_2.g(8f), centerVertically, p2, 54)
            val compositeKey = a1.q_2.t(p2)
            val composer = p2 as a1.H_2
            val locals = composer.l()
            val modifier = q1.n.a
            val materialized = q1.a_2.c(p2, modifier)
            val factory = Q1.g_2.b
            // The row node is created through factory while composer.S is true and reused through
            // p0() otherwise; the F calls that follow set its policy, locals and modifier.
            composer.f0()
            if (composer.S) {
                composer.k(factory)
            } else {
                composer.p0()
            }
            a1.q_2.F(Q1.g_2.f, p2, rowPolicy)
            a1.q_2.F(Q1.g_2.e, p2, locals)
            val setCompositeKey = Q1.g_2.g
            if (composer.S || composer.P() != compositeKey) {
                La.i_2.o(compositeKey, composer, compositeKey, setCompositeKey)
            }
            a1.q_2.F(Q1.g_2.d, p2, materialized)
            f4_2.b(y0.C0_2.k(modifier, 14f), 0L, 2f, 0L, 0, 390, p2, 26)
            O5.b("Working on this…", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, p2, 6, 0, 131070)
            // Closes the row before the detail text, so the detail sits outside the row and the
            // enclosing layout places it.
            composer.p(true)
            val detail = text
            // Each branch opens a group with its own key, and composer.p(false) closes it, so an
            // empty detail still leaves a balanced group.
            if (detail.length > 0) {
                composer.b0(-576988738)
                O5.b(
                    detail, null, x1.r_2.c, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                    (composer.j(D6_2.a) as C6_2).o, p2, 384, 0, 65530
                )
            } else {
                composer.b0(-720162284)
            }
            composer.p(false)
        }
    }
}
