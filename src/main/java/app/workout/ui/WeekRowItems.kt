/*
 * Lazy-list item body that emits a full-width row of height 90 and fills it with seven
 * NCDayCell.DayCell calls. Each cell gets the same selection, palette, flags and callbacks.
 */
package app.workout.ui

// One grid row: the seven day cells of week p2.
class WeekRowItems(
    val firstIndex: Int,
    val selectedDays: Set<*>,
    val selection: NCDayDragState?,
    val style: NCPalette,
    val enabled: Boolean,
    val modifier: NCHaptics,
    val onDayDrag: (Int, w1.b_2) -> Unit,
    val onDayLongPress: (w1.b_2) -> Unit,
    val onDaySelect: () -> Unit,
) : Function4<androidx.compose.foundation.lazy.LazyItemScope, Int, a1.k_2, Int, Unit> {
    override fun invoke(
        p1: androidx.compose.foundation.lazy.LazyItemScope,
        p2: Int,
        p3: a1.k_2,
        p4: Int,
    ) {
        val composer = p3 as a1.H_2
        // If p4 has no flags for p2, this adds 32 when composer.d(p2) reports a change and 16
        // otherwise; the skip test below reads these bits.
        val dirty = if ((p4 and 0x30) == 0) p4 or (if (composer.d(p2)) 32 else 16) else p4
        if ((dirty and 0x91) == 144 && composer.E()) {
            composer.V()
        } else {
            val rowModifier = y0.C0_2.d(y0.C0_2.c(q1.n.a, 1.0f), 90.0f)
            val rowPolicy = y0.x0_2.a(y0.j_2.a, q1.b_2.T, p3, 0)
            val compositeKey = a1.q_2.t(p3)
            val locals = composer.l()
            val materialized = q1.a_2.c(p3, rowModifier)
            val factory = Q1.g_2.b
            composer.f0()
            if (composer.S) {
                composer.k(factory)
            } else {
                composer.p0()
            }
            a1.q_2.F(Q1.g_2.f, p3, rowPolicy)
            a1.q_2.F(Q1.g_2.e, p3, locals)
            val setCompositeKey = Q1.g_2.g
            if (composer.S || composer.P() != compositeKey) {
                La.i_2.o(compositeKey, composer, compositeKey, setCompositeKey)
            }
            a1.q_2.F(Q1.g_2.d, p3, materialized)
            composer.b0(194267780)
            // Cell indices run on from 7 * p2 + firstIndex: with firstIndex 3, row 2 covers days
            // 17 through 23.
            for (i in 0 until 7) {
                NCDayCell.DayCell(
                    7 * p2 + firstIndex + i, selectedDays, selection, style, enabled, modifier,
                    onDayDrag, onDayLongPress, onDaySelect, p3, 6
                )
            }
            // Closes the group opened around the loop, then the row node.
            composer.p(false)
            composer.p(true)
        }
    }
}
