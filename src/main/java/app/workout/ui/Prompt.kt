package app.workout.ui

/** A question the calendar asks before it acts. */
abstract class Prompt

/** The Move-to-Today prompt of a future day's group. */
typealias MoveWorkoutPrompt = MoveToTodayToCheckOff

/** A prompt whose answer goes to whoever asked. */
abstract class ConfirmPrompt : Prompt() {
    abstract fun onAnswer(confirmed: Boolean)
}
