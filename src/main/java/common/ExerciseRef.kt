package common

/** An exercise of a day's workout, as the set editor is opened on it. */
data class ExerciseRef(val day: Int, val exerciseId: Any)
