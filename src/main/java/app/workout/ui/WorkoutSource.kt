package app.workout.ui

/** Where a day's workout comes from; an unknown or missing source is none. */
enum class WorkoutSource { none, program, custom }
