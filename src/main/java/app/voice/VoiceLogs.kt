package app.voice

import app.callbacks.TraceLog

/** The speaker writes to the same trace as the controller, so their lines stay in order. */
object VoiceLogs {
    val logger: TraceLog = AppLog
}
