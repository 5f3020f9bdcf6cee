package app.workout.ui

/** A toast's border: none, the error colour or the success colour. */
enum class ErrorKind { none, error, success }

typealias NativeCalendarToastVariant = ErrorKind
