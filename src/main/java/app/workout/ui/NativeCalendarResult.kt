/*
 * Outcome of a calendar action: a success flag, an optional code and message, and the conflicting
 * days.
 */
package app.workout.ui

data class NativeCalendarResult(
    val ok: Boolean,
    val code: String? = null,
    val message: String? = null,
    val conflictDays: List<NativeCalendarConflictDay> = emptyList(),
)
