/*
 * Immutable value of one exercise timer, with Int milliseconds and an optional end time.
 */
package app.workout.ui

data class NativeExerciseTimer(
    val id: String,
    val durationMs: Int,
    val remainingMs: Int,
    val state: ExerciseTimerState,
    val endEpochMs: Double?
)
