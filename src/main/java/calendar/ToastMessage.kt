package calendar

/** The border a toast shows: none, the error colour or the success colour. */
enum class ToastStyle { none, error, success }

/** A toast over the calendar: its text, style, whether it sits at the bottom and how long it shows. */
class ToastMessage(val text: String, val style: ToastStyle, val atBottom: Boolean, val durationMs: Int)
