package app.callbacks

import app.video.RecordingSession
import app.video.VoiceRecorderPlugin
import java.io.File
import kotlin.jvm.internal.Ref

/**
 * Posted to the main thread when a recording ends; kind 10 settles the session with its error or
 * its file.
 */
class ResultRunnable(
    val session: RecordingSession,
    val plugin: VoiceRecorderPlugin,
    val error: String?,
    val file: File?,
    val startAnswered: Ref.BooleanRef,
    val kind: Int,
) : Runnable {
    override fun run() {
        when (kind) {
            else -> VoiceRecorderPlugin.finishSession(session, plugin, error, file, startAnswered)
        }
    }
}
