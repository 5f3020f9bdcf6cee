package app.workout.ui

import java.util.ArrayList
import java.util.LinkedHashMap

/**
 * `workouts` is a LinkedHashMap, so iteration follows key insertion order. copy() shares these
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
    val multiSelectedDays: ArrayList<Int>,
    val copyOnMove: Boolean,
    val workouts: LinkedHashMap<Int, List<NativeCalendarWorkout>>,
    val isLocked: Boolean,
    val hasCoachingAccess: Boolean,
    val cameraAudioDefault: Boolean,
    val exercisePages: ArrayList<NativeCalendarExercisePage>,
)
