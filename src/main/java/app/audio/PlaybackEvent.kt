package app.audio

/** What a player announces on [AudioFocusHelper.recordingEvents] before playback starts. */
sealed interface PlaybackEvent : RecordingEvent {
    data object PlaybackWillStart : PlaybackEvent
}
