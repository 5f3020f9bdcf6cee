package app.chat;

import app.audio.AudioRecorder;
import app.pebbles.PebbleRepository;

/**
 * Zero-argument action. Every kind calls submitFeedback with the same captured arguments, so the
 * value of kind does not change what runs.
 */
public final class DelegatingAction implements kotlin.jvm.functions.Function0<Object> {
    public final AudioRecorder viewModel;
    public final a1.c0_2 stateA;
    public final a1.c0_2 stateC;
    public final a1.c0_2 stateB;
    public final a1.c0_2 stateE;
    public final int kind;
    public final kotlinx.coroutines.CoroutineScope scope;
    public final a1.c0_2 stateD;
    public final PebbleRepository settings;
    public final kotlin.jvm.functions.Function0<Object> callback;

    /**
     * Parameter and field names differ. function0 becomes callback and the trailing int becomes
     * kind. audioFileName, isRecording, isPlaying and recordingDuration go to stateA through
     * stateD in that order, and submitFeedback receives them in that order.
     */
    public DelegatingAction(AudioRecorder audioRecorder, kotlinx.coroutines.CoroutineScope coroutineScope, kotlin.jvm.functions.Function0<Object> function0, a1.c0_2 audioFileName, a1.c0_2 isRecording, a1.c0_2 isPlaying, a1.c0_2 recordingDuration, PebbleRepository settingsRepository, a1.c0_2 mutableState, int i4) {
        this.kind = i4;
        this.viewModel = audioRecorder;
        this.scope = coroutineScope;
        this.callback = function0;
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
        a1.c0_2 mutableState = this.stateE;
        switch (i4) {
            case 0:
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
