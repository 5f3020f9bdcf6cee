/*
 * Composes two layers that swap by alpha: exerciseList is opaque while viewModel.active holds,
 * weekCalendar while it does not. Slot width is capped at 440 and handed in pixels to
 * FractionModifier, which the calendar gets only when inactive with tracking off. Each layer's
 * GraphicsEffectLambda for cardHeight is cached in the composer.
 */
package app.workout.ui

import n2.i0

class TimerCardLayout(
    private val density: androidx.compose.ui.unit.Density,
    private val timerState: NCPalette,
    private val timerRow: DayDragState?,
    private val layoutScope: LayoutState,
    private val viewModel: WorkoutSessionState,
    private val onClick: (Any?, Any?) -> Unit,
    private val onLongClick: (Any?) -> Unit,
    private val callback: () -> Unit,
    private val cardHeight: Float,
    private val cardSpacing: Float,
    private val onTap: (Any?) -> Unit,
    private val onDelete: (Any?) -> Unit,
    private val onExtra: (Any?) -> Unit,
    private val onToggle: (Any?, Any?) -> Unit
) : kotlin.jvm.functions.Function3<y0.t_2, a1.k_2, Int, Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: y0.t_2, composer: a1.k_2, changed: Int): Unit {
        var changedFlags = changed
        // When the bits of 6 in changed are clear, they are filled from composer.f(scope): 4 if it
        // returns true, 2 otherwise.
        if ((changedFlags and 6) == 0) {
            changedFlags = changedFlags or if ((composer as a1.H_2).f(scope)) 4 else 2
        }
        // With changedFlags masked by 0x13 equal to 18 and E() true, V() runs and nothing below is
        // emitted.
        if ((changedFlags and 0x13) == 18 && (composer as a1.H_2).E()) {
            (composer as a1.H_2).V()
        } else {
            val slotWidth = n2.f_2((scope as y0.u_2).c())
            val maxCardWidth = n2.f_2(440.0f)
            // E.g. a 600 slot is capped to 440, while a 360 slot stays 360.
            val cappedSlotWidth = (if (slotWidth.compareTo(maxCardWidth) > 0) maxCardWidth else slotWidth).a
            val cappedSlotWidthPx = density.i0(cappedSlotWidth)
            val isActive = viewModel.active
            val activeAlpha = if (isActive) 1f else 0f
            val modifierCompanion = q1.n.a
            val activeModifier = y0.C0_2.p(q1.a_2.d(modifierCompanion, activeAlpha), 440.0f).g(y0.C0_2.c)
            val composerImpl = composer as a1.H_2
            val heightChanged = composerImpl.c(cardHeight)
            var heightProvider = composerImpl.P()
            val emptySlot = a1.j_2.a
            // A new GraphicsEffectLambda(cardHeight, 3) is made and stored with m0 only when
            // c(cardHeight) is true or the slot holds the empty marker; otherwise the stored one
            // is reused.
            if (heightChanged || heightProvider === emptySlot) {
                heightProvider = GraphicsEffectLambda(cardHeight, 3)
                composerImpl.m0(heightProvider)
            }
            val animatedHeight = x1.z_2.s(activeModifier, heightProvider as (Any?) -> Unit)
            exerciseList(
                timerState,
                timerRow,
                layoutScope,
                isActive,
                onClick,
                onLongClick,
                callback,
                animatedHeight,
                composer,
                0
            )
            // Null when timerRow is null, so weekCalendar then receives no selected date.
            val selectedDate = timerRow?.dayIndex
            val activeNow = viewModel.active
            val showCalendar = !activeNow
            // Mirror of activeAlpha: 0 when active, 1 otherwise, so only one layer is opaque at a
            // time.
            val fadeAlpha = y0.C0_2.p(q1.a_2.d(modifierCompanion, if (activeNow) 0f else 1f), 440.0f)
            val heightChangedForMap = composerImpl.c(cardHeight)
            var mapProvider = composerImpl.P()
            // Same caching as the height provider but with kind 4, giving the calendar layer its
            // own provider.
            if (heightChangedForMap || mapProvider === emptySlot) {
                mapProvider = GraphicsEffectLambda(cardHeight, 4)
                composerImpl.m0(mapProvider)
            }
            val mappedAlpha = x1.z_2.s(fadeAlpha, mapProvider as (Any?) -> Unit)
                .g(
                    if (!viewModel.active && !viewModel.isTrackingEnabled()) {
                        q1.a_2.a(modifierCompanion, FractionModifier(onTap, onDelete, onExtra, onToggle, cappedSlotWidthPx))
                    } else {
                        modifierCompanion
                    }
                )
            weekCalendar(
                timerState,
                cardSpacing,
                selectedDate,
                showCalendar,
                onClick,
                onLongClick,
                callback,
                mappedAlpha,
                composer,
                0
            )
        }
        return Unit
    }
}
