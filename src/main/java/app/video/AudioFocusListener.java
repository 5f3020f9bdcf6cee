/*
 * Watches audio focus changes and, on a full or transient loss, posts an AudioFocusRunnable of
 * kind 0 to the plugin's main handler. It carries the recording session captured at construction.
 * The posted task then reports an interruption only if that session is still current.
 */
package app.video;

import android.media.AudioManager;

public final class AudioFocusListener implements AudioManager.OnAudioFocusChangeListener {
    public final VoiceRecorderPlugin host;
    public final RecordingSession state;

    public AudioFocusListener(VoiceRecorderPlugin voiceRecorderPlugin, RecordingSession recordingSession) {
        this.host = voiceRecorderPlugin;
        this.state = recordingSession;
    }

    @Override // android.media.AudioManager.OnAudioFocusChangeListener
    public final void onAudioFocusChange(int i) {
        // Only AUDIOFOCUS_LOSS and AUDIOFOCUS_LOSS_TRANSIENT end recording; ducking and gains are
        // ignored.
        if (i == AudioManager.AUDIOFOCUS_LOSS_TRANSIENT || i == AudioManager.AUDIOFOCUS_LOSS) {
            VoiceRecorderPlugin voiceRecorderPlugin = this.host;
            // Kind 0 selects the interruption branch, and the runnable compares this captured
            // session with the plugin's current one, so a loss that arrives after the session was
            // replaced does nothing.
            voiceRecorderPlugin.getMainHandler().post(new AudioFocusRunnable(voiceRecorderPlugin, this.state, 0));
        }
    }
}
