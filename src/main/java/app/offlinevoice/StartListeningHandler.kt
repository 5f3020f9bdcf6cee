package app.offlinevoice

import app.dispatch.ActionLambda
import app.voice.OfflineVoiceController
import app.voice.SpeechQueue
import app.voice.Unavailable
import app.voice.VoiceConfig
import app.voice.VoiceState
import io.flutter.plugin.common.MethodChannel
import kotlinx.coroutines.launch

/** Finishes [OfflineVoicePlugin.onMethodCall]'s "start" once it is
 *  known whether the microphone may be used — granted or denied,
 *  both land here.
 *
 *  [continuous] puts the session into call mode and switches
 *  listening on; [showPill] is handed on to the listening pill. */
class StartListeningHandler(
    val result: MethodChannel.Result,
    val plugin: OfflineVoicePlugin,
    val config: VoiceConfig,
    val continuous: Boolean,
    val showPill: Boolean,
) : (Boolean) -> Unit {
    /**
     * Both outcomes always answer [result] exactly once; a denial returns before any session,
     * speaker or collector is created.
     */
    override fun invoke(granted: Boolean) {
        val ctx = plugin.context
        if (!granted) {
            result.success(mapOf(
                "ok" to false,
                "reason" to "Allow the microphone for this app in " +
                    "Settings.",
            ))
            return
        }
        val scope = plugin.scope
        // Reuse a live session; a changed config replaces its
        // settings and restarts the recogniser if it is listening.
        val session = plugin.session?.also {
            // A reused session is stopped first so that start() below begins it afresh with the
            // new mode.
            it.stop()
            // Settings are replaced only when they differ, so repeating the same start never
            // restarts the recogniser.
            if (config != it.settings) {
                it.settings = config
                if (it.listenState.value == VoiceState.LISTENING) {
                    it.restartRecognizer()
                }
            }
        } ?: run {
            // First start: a new speaker and controller, with
            // their states forwarded to Flutter.
            val speaker = SpeechQueue(ctx).also { plugin.speaker = it }
            OfflineVoiceController(ctx, config, speaker).also {
                it.speechListener = { command ->
                    plugin.emit(mapOf("submitSpeech" to command))
                }
                // Each finished note goes to Dart as a note event.
                val noteEvent = ActionLambda(9, plugin, null)
                it.onUtterance = { note -> noteEvent(note) }
                // Collectors are made only with a new session, so a reused session keeps its first
                // forwarding jobs.
                plugin.pendingJobs = listOf(
                    scope.launch {
                        it.listenState.collect { s ->
                            plugin.emit(
                                mapOf("listenState" to s.label),
                            )
                        }
                    },
                    scope.launch {
                        it.notice.collect { s ->
                            plugin.emit(mapOf("status" to s))
                        }
                    },
                )
                plugin.session = it
            }
        }
        // The mode is set before start().
        session.setCallMode(continuous)
        // A non-continuous start leaves the listening switch as it was.
        if (continuous) session.setListening(true)
        session.start()
        // The state is read right after start(). Unavailable and OFF both close any pill and
        // report ok false.
        when (val s = session.listenState.value) {
            is Unavailable -> {
                plugin.updatePill(false, false)
                result.success(
                    mapOf("ok" to false, "reason" to s.why),
                )
            }
            VoiceState.OFF -> {
                plugin.updatePill(false, false)
                result.success(
                    mapOf(
                        "ok" to false,
                        "reason" to "Listening is switched off on " +
                            "this device.",
                    ),
                )
            }
            else -> {
                // On success a pill is opened whenever there is an activity; showPill is passed
                // only as its canEnd flag.
                plugin.updatePill(true, showPill)
                result.success(mapOf("ok" to true))
            }
        }
    }
}
