package app.audio

/** What the recorder announces on [AudioFocusHelper.recordingEvents] when a recording starts and stops. */
sealed interface RecordingEvent {
    data object RecordingWillStart : RecordingEvent

    data object RecordingDidStop : RecordingEvent
}
