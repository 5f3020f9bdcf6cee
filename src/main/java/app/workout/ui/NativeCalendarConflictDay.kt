package app.workout.ui

/** A day (day index) whose workouts an action would overwrite. */
typealias NativeCalendarConflictDay = Int
