package app.workout.ui

/**
 * The day's workout and its exercise groups.
 */
public data class NativeCalendarWorkout(
    val day: Int,
    val name: String?,
    val source: WorkoutSource,
    val programName: String?,
    val sourceWorkoutName: String?,
    val estimatedMinutes: Int,
    val completion: Double,
    val isComplete: Boolean,
    val hasCompleted: Boolean,
    val canResetToProgram: Boolean,
    val groups: List<NativeCalendarGroup>,
)
