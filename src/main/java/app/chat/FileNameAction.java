/*
 * A no-argument action that works on an AudioRecorder and writes a result into one state. Kind 0
 * stops recording and stores the output file's name. Kind 1 deletes the recording and sets the
 * state to null, and any other kind deletes it and stores Boolean.TRUE.
 */
package app.chat;

import app.audio.AudioRecorder;

import java.io.File;

public final class FileNameAction implements kotlin.jvm.functions.Function0<Object> {
    public final int i;
    public final AudioRecorder audioRecorder;
    public final androidx.compose.runtime.MutableState<Object> state;

    public FileNameAction(AudioRecorder audioRecorder, androidx.compose.runtime.MutableState<Object> mutableState, int i) {
        this.i = i;
        this.audioRecorder = audioRecorder;
        this.state = mutableState;
    }

    @Override
    public final Object invoke() {
        AudioRecorder audioRecorder;
        switch (this.i) {
            case 0:
                AudioRecorder audioRecorder2 = this.audioRecorder;
                // stopRecording runs before the output file is read. If getOutputFile holds null,
                // the state gets null rather than a name.
                audioRecorder2.stopRecording();
                File value = (File) audioRecorder2.getOutputFile().getValue();
                String name = value != null ? value.getName() : null;
                this.state.setValue(name);
                break;
            case 1:
                audioRecorder = this.audioRecorder;
                audioRecorder.deleteRecording();
                this.state.setValue(null);
                break;
            default:
                audioRecorder = this.audioRecorder;
                audioRecorder.deleteRecording();
                // The state gets a Boolean here but a String or null in the other branches, so the
                // state given for this kind must be one that is read as a flag.
                this.state.setValue(Boolean.TRUE);
                break;
        }
        return kotlin.Unit.INSTANCE;
    }
}
