package app.startup

import app.voice.OfflineVoiceController
import app.voice.SpeechQueue

/** Posted by a new [controller] so that its [speaker] is made ready on the main thread. */
class MainThreadAction(
    val speaker: SpeechQueue?,
    val controller: OfflineVoiceController,
) : Runnable {
    override fun run() {
        speaker?.prepare()
    }
}
