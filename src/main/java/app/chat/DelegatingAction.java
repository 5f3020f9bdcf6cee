/*
 * A no-argument action that submits a pebble by passing its recorder, coroutine scope, callback,
 * four recording-related states, the repository and one extra state to
 * ComposeScreens.submitPebble. The constructor only stores references and all work happens in
 * invoke. Each invoke repeats the submission with whatever the shared states hold at that moment.
 * Every kind value leads to the same call.
 */
package app.chat;

import app.audio.AudioRecorder;
import app.pebbles.PebbleRepository;

public final class DelegatingAction implements kotlin.jvm.functions.Function0<Object> {
    public final AudioRecorder viewModel;
    public final androidx.compose.runtime.MutableState<Object> stateA;
    public final androidx.compose.runtime.MutableState<Object> stateC;
    public final androidx.compose.runtime.MutableState<Object> stateB;
    public final androidx.compose.runtime.MutableState<Object> stateE;
    public final int kind;
    public final kotlinx.coroutines.CoroutineScope scope;
    public final androidx.compose.runtime.MutableState<Object> stateD;
    public final PebbleRepository settings;
    public final kotlin.jvm.functions.Function0<Object> callback;

    public DelegatingAction(AudioRecorder audioRecorder, kotlinx.coroutines.CoroutineScope coroutineScope, kotlin.jvm.functions.Function0<Object> function0, androidx.compose.runtime.MutableState<Object> audioFileName, androidx.compose.runtime.MutableState<Object> isRecording, androidx.compose.runtime.MutableState<Object> isPlaying, androidx.compose.runtime.MutableState<Object> recordingDuration, PebbleRepository settingsRepository, androidx.compose.runtime.MutableState<Object> mutableState, int i4) {
        this.kind = i4;
        this.viewModel = audioRecorder;
        this.scope = coroutineScope;
        this.callback = function0;
        // stateA through stateD take the four states in constructor-parameter order
        // (audioFileName, isRecording, isPlaying, recordingDuration). This is not field
        // declaration order, where stateC is declared before stateB.
        this.stateA = audioFileName;
        this.stateB = isRecording;
        this.stateC = isPlaying;
        this.stateD = recordingDuration;
        this.settings = settingsRepository;
        this.stateE = mutableState;
    }

    @Override
    public final Object invoke() {
        int i4 = this.kind;
        PebbleRepository pebbleRepository = this.settings;
        androidx.compose.runtime.MutableState<Object> mutableState = this.stateE;
        switch (i4) {
            case 0:
                // submitPebble receives stateA, stateB, stateC, stateD, which matches the
                // constructor order. All four are MutableState<Object>, so swapping two of them in
                // the constructor would hand submitPebble the wrong state with no type error.
                ComposeScreens.submitPebble(this.viewModel, this.scope, this.callback, this.stateA, this.stateB, this.stateC, this.stateD, pebbleRepository, mutableState);
                break;
            case 1:
                ComposeScreens.submitPebble(this.viewModel, this.scope, this.callback, this.stateA, this.stateB, this.stateC, this.stateD, pebbleRepository, mutableState);
                break;
            default:
                ComposeScreens.submitPebble(this.viewModel, this.scope, this.callback, this.stateA, this.stateB, this.stateC, this.stateD, pebbleRepository, mutableState);
                break;
        }
        return kotlin.Unit.INSTANCE;
    }
}
