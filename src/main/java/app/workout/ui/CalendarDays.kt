package app.workout.ui

/** The day index (days since 1970-01-01) of a calendar date. */
fun dayIndexFromCalendarDate(year: Int, month1Based: Int, dayOfMonth: Int): Int =
    CalendarDates.toEpochDay(year, month1Based, dayOfMonth)
