/*
 * Three stages of an exercise timer, from not started through playing to finished.
 */
package app.workout.ui

enum class ExerciseTimerState { notStarted, playing, finished }
