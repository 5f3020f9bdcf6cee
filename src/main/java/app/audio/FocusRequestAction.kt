package app.audio

import android.Manifest

/** Asks for the microphone through [launcher], the permission request of the recording screens ([kind] as they pass it). */
class FocusRequestAction(private val launcher: g.n, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? {
        launcher.launch(Manifest.permission.RECORD_AUDIO)
        return Unit
    }
}
