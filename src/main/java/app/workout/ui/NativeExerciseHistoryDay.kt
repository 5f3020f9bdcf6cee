/*
 * One day of exercise history; key yields "pinned-7" or "day-7" for day 7, depending on noteOnly.
 */
package app.workout.ui

data class NativeExerciseHistoryDay(
    val day: Int,
    val sets: List<NativeExerciseHistorySet>,
    val noteOnly: Boolean
) {
    val key: String
        get() = if (noteOnly) "pinned-$day" else "day-$day"
}
