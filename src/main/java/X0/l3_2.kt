package X0

import app.workout.ui.closeExercise
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.launch

/**
 * The report detail's record button (kind 8): stops a running recording and keeps its file name in
 * the voice-note state, or starts one if the microphone is allowed. The day sheet's dismiss (kind 6):
 * clearing focus first saves a field being edited, the sheet slides out, then the open exercise closes.
 */
class l3_2(
    private val recorder: Any?, private val permission: Any?,
    private val isRecording: Any?, private val voiceNote: Any?, private val kind: Int,
) : () -> Any? {
    override fun invoke(): Any? {
        if (kind == 6) {
            v1.m_2.a(recorder as v1.m_2)
            val progress = isRecording as androidx.compose.animation.core.Animatable<Float, androidx.compose.animation.core.AnimationVector1D>
            val store = voiceNote as app.workout.ui.WorkoutSessionState
            (permission as kotlinx.coroutines.CoroutineScope).launch {
                progress.animateTo(0f)
                store.closeExercise()
            }
        } else if ((isRecording as androidx.compose.runtime.State<Any?>).value as Boolean) {
            app.chat.FileNameAction(recorder as app.audio.AudioRecorder, voiceNote as MutableState<Any?>, 0).invoke()
        } else {
            (permission as app.audio.RecordPermissionHandler).startRecordingIfPermitted()
        }
        return Unit
    }
}
