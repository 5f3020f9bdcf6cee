package app.events

import app.video.RecordingSession
import app.video.VoiceRecorderPlugin
import kotlin.jvm.internal.Ref

/**
 * Recorder work posted to the main thread, chosen by kind: 24 settles a session that stopped before
 * recording (session, plugin, start answered); 25 sends an event of the current session to the
 * sink (plugin, session, event).
 */
class EventRunnable(val kind: Int, val first: Any?, val second: Any?, val third: Any?) : Runnable {
    override fun run() {
        when (kind) {
            24 -> VoiceRecorderPlugin.finishSession(
                first as RecordingSession, second as VoiceRecorderPlugin, null, null, third as Ref.BooleanRef,
            )
            else -> {
                val plugin = first as VoiceRecorderPlugin
                val session = second as RecordingSession
                if (plugin.recordingSession === session && !session.stopped.get()) {
                    plugin.eventSink?.success(third)
                }
            }
        }
    }
}
