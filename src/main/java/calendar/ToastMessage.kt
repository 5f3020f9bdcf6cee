package calendar

import app.workout.ui.ErrorKind
import app.workout.ui.NativeCalendarToast

/** The border a toast shows: none, the error colour or the success colour. */
typealias ToastStyle = ErrorKind

/** A toast over the calendar: its text, style, whether it sits at the bottom and how long it shows. */
typealias ToastMessage = NativeCalendarToast
