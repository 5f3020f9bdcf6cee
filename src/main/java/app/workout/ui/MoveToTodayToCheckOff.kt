/*
 * A Prompt that names the day and group key it refers to.
 */
package app.workout.ui

data class MoveToTodayToCheckOff(val day: Int, val groupKey: String) : Prompt()
