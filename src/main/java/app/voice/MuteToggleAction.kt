package app.voice

import app.voice.OfflineVoiceController

/** The call bar's Mute button: switches the controller's listening off, or back on. */
class MuteToggleAction(val target: Any?, val kind: Int) : () -> Any? {
    override fun invoke(): Any? {
        val controller = target as OfflineVoiceController
        controller.setListening(!controller.listening.value)
        return Unit
    }
}
