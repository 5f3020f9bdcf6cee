package app.chat

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.MutableState

/** The report detail's top bar actions: the "Ship" chip, which passes the report with the note's attachments. */
class TopBarActions(
    private val onClose: () -> Any?, private val onPushVerdict: (Any?, Any?, Any?) -> Any?, private val voiceNote: MutableState<Any?>,
    private val photoPath: MutableState<Any?>, private val noteText: MutableState<Any?>, private val recorder: app.audio.AudioRecorder,
) : (Any?, Any?, Any?) -> Any? {
    override fun invoke(scope: Any?, c: Any?, flags: Any?): Any? {
        a1.composing(c as a1.k_2) {
            (scope as RowScope).ShipTopBar(recorder, onClose, onPushVerdict, voiceNote, photoPath, noteText)
        }
        return Unit
    }
}
