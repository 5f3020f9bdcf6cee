/*
 * Main-thread task that acts on a recording session only while it is still the plugin's current
 * session. Kind 0 reports an interruption error, and every other kind stops the recorder with
 * reason max.
 */
package app.video;

public final class AudioFocusRunnable implements Runnable {
    public final VoiceRecorderPlugin host;
    public final RecordingSession state;
    public final int kind;

    public AudioFocusRunnable(VoiceRecorderPlugin voiceRecorderPlugin, RecordingSession recordingSession, int i) {
        this.kind = i;
        this.host = voiceRecorderPlugin;
        this.state = recordingSession;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                RecordingSession recordingSession = this.state;
                VoiceRecorderPlugin voiceRecorderPlugin = this.host;
                // The check compares references, not contents, so an event for a session that has
                // already been replaced or cleared is dropped.
                if (voiceRecorderPlugin.getRecordingSession() == recordingSession) {
                    voiceRecorderPlugin.emitError("Recording was interrupted. Please try again.");
                    return;
                }
                return;
            default:
                // Any kind other than 0 takes this branch, behind the same check against the
                // current session.
                RecordingSession recordingSession2 = this.host.getRecordingSession();
                RecordingSession recordingSession3 = this.state;
                if (recordingSession2 == recordingSession3) {
                    VoiceRecorderPlugin.stopRecorder(recordingSession3, "max");
                    return;
                }
                return;
        }
    }
}
