/*
 * Carries one NCTake as a RecordingOutcome, with data-class equality based on the take.
 */
package app.workout.ui

data class Review(val take: NCTake) : RecordingOutcome
