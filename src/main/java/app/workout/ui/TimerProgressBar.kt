/*
 * Emits one layout node, spaced by 8 and aligned with q1.b_2.W, holding two bars painted with
 * brush. The first uses widthFraction of the scope's width with size 16 and shape H0.f_2.b(8f);
 * the second uses 60% of that width, 12 and H0.f_2.b(6f).
 */
package app.workout.ui

class TimerProgressBar(
    private val widthFraction: Float,
    private val brush: x1.D_2
) : kotlin.jvm.functions.Function3<y0.t_2, a1.k_2, Int, Unit> {
    override fun invoke(scope: y0.t_2, composer: a1.k_2, changed: Int): Unit {
        var changedFlags = changed
        if ((changedFlags and 6) == 0) {
            changedFlags = changedFlags or if ((composer as a1.H_2).f(scope)) 4 else 2
        }
        if ((changedFlags and 0x13) == 18 && (composer as a1.H_2).E()) {
            (composer as a1.H_2).V()
        } else {
            val containerWidth = (scope as y0.u_2).c()
            val spacing = 8f
            val measurePolicy = y0.v_2.a(y0.j_2.g(spacing), q1.b_2.W, composer, 6)
            val compositeKeyHash = a1.q_2.t(composer)
            val composerImpl = composer as a1.H_2
            val localMap = composerImpl.l()
            val modifierCompanion = q1.n.a
            val materialized = q1.a_2.c(composer, modifierCompanion)
            val nodeFactory = Q1.g_2.b
            // f0() opens the node and p(true) at the end closes it, so both bars are emitted in
            // between; under S, nodeFactory is passed to k, otherwise p0() is called.
            composerImpl.f0()
            if (composerImpl.S) {
                composerImpl.k(nodeFactory)
            } else {
                composerImpl.p0()
            }
            // Measure policy, local map and materialized modifier are written onto the node
            // through the Q1.g_2 setters before the children are emitted.
            a1.q_2.F(Q1.g_2.f, composer, measurePolicy)
            a1.q_2.F(Q1.g_2.e, composer, localMap)
            val setCompositeKeyHash = Q1.g_2.g
            // Re-apply the composite key hash when inserting or when it no longer matches.
            if (composerImpl.S || composerImpl.P() != compositeKeyHash) {
                La.i_2.o(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
            }
            a1.q_2.F(Q1.g_2.d, composer, materialized)
            // E.g. a 300 container with widthFraction 0.5 gives 150 here and 90 for the second
            // bar.
            val barWidth = containerWidth * widthFraction
            val barModifier = y0.C0_2.d(y0.C0_2.o(modifierCompanion, barWidth), 16f)
            val barShape = H0.f_2.b(spacing)
            y0.p_2.a(s0.y_2.f(barModifier, brush, barShape, 4), composer, 0)
            y0.p_2.a(
                s0.y_2.f(
                    y0.C0_2.d(y0.C0_2.o(modifierCompanion, barWidth * 0.6f), 12f),
                    brush,
                    H0.f_2.b(6f),
                    4
                ),
                composer,
                0
            )
            composerImpl.p(true)
        }
        return Unit
    }
}
