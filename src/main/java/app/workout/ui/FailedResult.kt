/*
 * Recording outcome carrying the reason a finalized recording produced no usable file.
 */
package app.workout.ui

data class Failed(val message: String) : RecordingOutcome
