package app.chat

import androidx.compose.runtime.MutableState

/** The report detail's send button (kind 0): sends the note to the agent, a rejection, through sendVerdict. */
class ModeAction(
    private val recorder: app.audio.AudioRecorder, private val onClose: () -> Any?, private val onPushVerdict: (Any?, Any?, Any?) -> Any?,
    private val voiceNote: MutableState<Any?>, private val photoPath: MutableState<Any?>, private val noteText: MutableState<Any?>, private val kind: Int,
) : () -> Any? {
    override fun invoke(): Any? {
        ComposeScreens.sendVerdict(recorder, onClose, onPushVerdict, voiceNote, photoPath, noteText, kind != 0)
        return Unit
    }
}
