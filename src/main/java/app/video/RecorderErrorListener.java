/*
 * Media recorder error callback: for a recorder that is still recording, it sets the stop reason
 * to error and then calls decrementAndGet. Neither error code is inspected.
 */
package app.video;

import android.media.MediaRecorder;

public final class RecorderErrorListener implements MediaRecorder.OnErrorListener {
    public final ChatVoiceRecorder recorder;

    public RecorderErrorListener(ChatVoiceRecorder chatVoiceRecorder) {
        this.recorder = chatVoiceRecorder;
    }

    @Override // android.media.MediaRecorder.OnErrorListener
    public final void onError(MediaRecorder mediaRecorder, int i, int i2) {
        if (this.recorder.getRecording()) {
            this.recorder.setStopReason("error");
            this.recorder.decrementAndGet();
        }
    }
}
