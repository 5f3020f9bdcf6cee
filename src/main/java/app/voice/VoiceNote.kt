package app.voice

/**
 * One finalized live utterance.
 */
data class Note(
    val text: String,
    val engine: String = "android-live",
    val origin: NoteOrigin,
    /** Duration of the utterance in seconds. */
    val seconds: Double,
    /** The detector that ended the utterance. */
    val endedBy: String,
)
