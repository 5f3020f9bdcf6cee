/*
 * Wraps calendarEntryContent for one group as a two-argument function that a caller holding only a
 * raw composer can invoke.
 */
package app.workout.ui

import androidx.compose.runtime.Composer
import app.workout.ui.NativeCalendarGroup
import app.workout.ui.NativeCalendarWorkout
import app.workout.ui.WorkoutSessionState
import app.workout.ui.calendarEntryContent
import app.workout.ui.NCPalette

/** The content of a day list card: [calendarEntryContent] for the group. */
class DayCardContent(
    @JvmField val palette: NCPalette, @JvmField val workout: NativeCalendarWorkout, @JvmField val entry: NativeCalendarGroup,
    @JvmField val store: WorkoutSessionState, @JvmField val continues: Boolean,
) : (Any?, Any?) -> Any? {
    /**
     * Unwraps the composer and calls the composable's (Composer, Int) form with 1 as its flags;
     * the passed flags are not used.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(c: Any?, flags: Any?): Any? {
        val content: @androidx.compose.runtime.Composable () -> Unit = { calendarEntryContent(palette, workout, entry, store) }
        (content as (Composer, Int) -> Unit)(a1.k_2.real(c), 1)
        return Unit
    }
}
