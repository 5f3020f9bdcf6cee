package app.workout.ui

/** The day sheet's header: its colour [b] (packed) and its title [c]. */
class DaySheetHeader(@JvmField val b: Long, @JvmField val c: Any?)
