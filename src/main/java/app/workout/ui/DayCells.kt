package app.workout.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.geometry.Offset

/*
 * The names the compiled-form week rows (WeekRowItems) and the day drag handlers read for the
 * calendar's day cell, its drag state and the view that gives haptic ticks.
 */

typealias NCHaptics = NativeEvents
typealias NCDayDragState = NCDayDrag

val NCDayDrag.dayIndex: Int get() = source
val NCDayDrag.targetIndex: Int? get() = hover

/** A drag state from the boxed position the drag handlers pass. */
fun NCDayDragState(dayIndex: Int, position: Long, targetIndex: Int?) = NCDayDrag(dayIndex, w1.b_2(position).real, targetIndex)

private fun boxed(offset: Offset) =
    w1.b_2((offset.x.toRawBits().toLong() shl 32) or (offset.y.toRawBits().toLong() and 0xFFFFFFFFL))

object NCDayCell {
    /** One day of a week row: [calendarDayCell] in the row the caller opened. */
    @JvmStatic
    fun DayCell(
        day: Int, selectedDays: Set<*>, selection: NCDayDrag?, palette: NCPalette, enabled: Boolean,
        events: NativeEvents, onDragStart: (Int, w1.b_2) -> Unit, onDragMove: (w1.b_2) -> Unit, onDragEnd: () -> Unit,
        composer: a1.k_2, changed: Int,
    ) {
        @Suppress("UNCHECKED_CAST")
        val content: @Composable () -> Unit = {
            with(y0.A0_2.a.scope) {
                calendarDayCell(
                    day, selectedDays as Set<Int>, selection, palette, enabled, events,
                    { d, o -> onDragStart(d, boxed(o)) }, { o -> onDragMove(boxed(o)) }, onDragEnd,
                )
            }
        }
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit)(composer.real, 1)
    }
}
