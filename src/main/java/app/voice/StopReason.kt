package app.voice

/** What ended a turn; [label] names it in the trace and in the note's `endedBy`. */
enum class StopReason(val label: String) {
    /** The turn reached the 120 s cap. */
    Cap("cap"),

    /** Nothing new was heard for the pause-to-end time. */
    SpeechQuiet("silence"),
}
