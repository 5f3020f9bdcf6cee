package app.actions

import app.audio.RecordPermissionHandler

/** The sheet's record button ([kind] as the sheet passes it): records if the microphone is allowed, else asks for it. */
class PermissionHandlerAction(private val handler: RecordPermissionHandler, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? {
        handler.startRecordingIfPermitted()
        return Unit
    }
}
