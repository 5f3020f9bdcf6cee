/*
 * Holds a toast's text, border, placement and duration, with a random UUID id by default.
 */
package app.workout.ui

public data class NativeCalendarToast @JvmOverloads constructor(
    val text: String,
    val border: ErrorKind = ErrorKind.none,
    val atBottom: Boolean = false,
    val durationMs: Long = 3_000L,
    val id: String = java.util.UUID.randomUUID().toString(),
)
