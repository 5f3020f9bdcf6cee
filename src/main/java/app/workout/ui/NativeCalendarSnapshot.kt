package app.workout.ui

import java.util.ArrayList
import java.util.LinkedHashMap

/**
 * `workouts` is built as a LinkedHashMap, one workout per day, so iteration follows key insertion order. copy() shares these
 * mutable collections.
 */
data class NativeCalendarSnapshot(
    val schema: Int,
    val todayDay: Int,
    val selectedDay: Int,
    val firstDayOfWeek: Int,
    val usesMetric: Boolean,
    val loading: Boolean,
    val canUndo: Boolean,
    val canRedo: Boolean,
    val isTrackingProgram: Boolean,
    val isViewingOtherMember: Boolean,
    val accountName: String?,
    val isDarkMode: Boolean,
    val multiSelectedDays: List<Int>,
    val copyOnMove: Boolean,
    val workouts: Map<Int, NativeCalendarWorkout>,
    val isLocked: Boolean,
    val hasCoachingAccess: Boolean,
    val cameraAudioDefault: Boolean,
    val exercisePages: List<NativeExercisePage>,
)
