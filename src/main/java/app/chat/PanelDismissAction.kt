package app.chat

import app.audio.AudioRecorder

/**
 * The panel's closing actions ([kind] as the screens pass it): 9 closes the move menu and deletes
 * the item, 10 closes the new-pebble sheet, discarding the recording it holds.
 */
class PanelDismissAction(private val kind: Int, private val first: Any?, private val second: () -> Any?) : () -> Any? {
    override fun invoke(): Any? {
        when (kind) {
            9 -> {
                (first as (() -> Any?)).invoke()
                second.invoke()
            }
            else -> {
                (first as AudioRecorder).deleteRecording()
                second.invoke()
            }
        }
        return Unit
    }
}
