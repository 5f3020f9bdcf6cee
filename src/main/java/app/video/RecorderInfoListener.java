package app.video;

import android.media.MediaRecorder;

public final class RecorderInfoListener implements MediaRecorder.OnInfoListener {
    public final ChatVoiceRecorder recorder;

    public RecorderInfoListener(ChatVoiceRecorder chatVoiceRecorder) {
        this.recorder = chatVoiceRecorder;
    }

    @Override // android.media.MediaRecorder.OnInfoListener
    public final void onInfo(MediaRecorder mediaRecorder, int i, int i2) {
        // 800 and 801 are MediaRecorder's max-duration and max-filesize codes; both are reported
        // as "max_duration".
        if ((i == 800 || i == 801) && this.recorder.getRecording()) {
            // The reason is set before the recording ends, and the recording check keeps a stopped
            // recorder from stopping twice.
            this.recorder.setStopReason("max_duration");
            this.recorder.decrementAndGet();
        }
    }
}
