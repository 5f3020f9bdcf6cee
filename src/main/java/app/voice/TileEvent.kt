package app.voice

/** The moments of the voice loop that the user gets a signal for. */
enum class TileEvent {
    /** A turn was opened. */
    Wake,
    CallStart,
    CallEnd,

    /** A turn ended with something said: its note was made. */
    Sent,

    /** A turn ended with nothing said. */
    Cancelled,
}
