/*
 * Holds one set's logged reps, seconds and kg weight beside its nullable targets, note and flags;
 * hasMedia defaults to false.
 */
package app.workout.ui

data class NativeCalendarSet(
    val id: String,
    val reps: Int?,
    val seconds: Int?,
    val weightInKg: Double?,
    val targetReps: Int?,
    val targetMaxReps: Int?,
    val targetSeconds: Int?,
    val completed: Boolean,
    val note: String?,
    val isPinned: Boolean,
    val edited: Boolean,
    val hasMedia: Boolean = false,
)
