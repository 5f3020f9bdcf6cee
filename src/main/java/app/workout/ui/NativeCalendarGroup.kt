package app.workout.ui

/** One exercise group of a day's workout, with its sets. */
data class NativeCalendarGroup(
    val groupKey: String,
    val title: String,
    val subtitle: String,
    val setCount: Int,
    val completed: Boolean,
    val hitGoal: Boolean,
    val note: String?,
    val restSecondsAfterSet: Int?,
    val alternatesWithNext: Boolean,
    val isBothSides: Boolean,
    val sets: List<NativeCalendarSet>,
)
