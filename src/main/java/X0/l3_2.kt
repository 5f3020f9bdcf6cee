package X0

/**
 * The report detail's record button (kind 8): stops a running recording and keeps its file name in
 * the voice-note state, or starts one if the microphone is allowed.
 */
class l3_2(
    private val recorder: app.audio.AudioRecorder, private val permission: app.audio.RecordPermissionHandler,
    private val isRecording: a1.c1_2, private val voiceNote: a1.c0_2, private val kind: Int,
) : Kd.a_2 {
    override fun invoke(): Any? {
        if (isRecording.value as Boolean) {
            app.chat.FileNameAction(recorder, voiceNote, 0).invoke()
        } else {
            permission.startRecordingIfPermitted()
        }
        return wd.A_2.a
    }
}
