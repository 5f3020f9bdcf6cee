/*
 * Connects a Flutter method channel and event channel to an offline voice session. A "start" call
 * checks its wake words, builds a VoiceConfig and the pill theme, then checks microphone
 * permission. A StartListeningHandler finishes the start, either at once or after the permission
 * prompt returns through onRequestPermissionsResult. That handler creates the session and speaker
 * on the first start and reads and writes this plugin's fields. "stop" ends the session and closes
 * the pill, and "say" sends text to the speaker.
 */
package app.offlinevoice

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.os.Handler
import android.os.Looper
import app.voice.OfflineVoiceController
import app.voice.Overlay
import app.voice.SpeechQueue
import app.voice.VoiceConfig
import app.voice.VoiceTheme
import com.bumptech.glide.d_2
import io.flutter.plugin.common.BinaryMessenger
import io.flutter.plugin.common.EventChannel
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import io.flutter.plugin.common.PluginRegistry
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob

class OfflineVoicePlugin(
    val context: Context,
    messenger: BinaryMessenger,
) : MethodChannel.MethodCallHandler, EventChannel.StreamHandler,
    PluginRegistry.RequestPermissionsResultListener {
    /**
     * SupervisorJob keeps one failed collector from cancelling the others, and Dispatchers.Main
     * runs the state collectors on the main thread.
     */
    val scope =
        CoroutineScope(SupervisorJob() + Dispatchers.Main)
    val methodChannel =
        MethodChannel(messenger, "pebbles_flutter/offline_voice")
    val eventChannel = EventChannel(
        messenger, "pebbles_flutter/offline_voice/events",
    )

    /**
     * Null until the first granted start, when StartListeningHandler sets it; later starts reuse
     * the same session.
     */
    var session: OfflineVoiceController? = null
    var speaker: SpeechQueue? = null
    var eventSink: EventChannel.EventSink? = null
    var activity: Activity? = null
    /**
     * Set only while a permission prompt is open, and run and cleared by
     * onRequestPermissionsResult; a second start before the answer replaces it.
     */
    var pendingPermissionAction: (() -> Unit)? = null
    var overlay: Overlay? = null
    /** The listening pill's look, taken from the theme of the
     *  last `start` call. */
    var theme: VoiceTheme = VoiceTheme.DEFAULT
    /** The state collectors of the current session. */
    var pendingJobs: List<Job>? = null
    /** What the host stops when the engine goes away: the voice session. */
    val toolbar: OfflineVoiceController? get() = session
    /**
     * Lets emit post from any thread, because the event sink is used only on the main looper.
     */
    val mainHandler = Handler(Looper.getMainLooper())

    init {
        methodChannel.setMethodCallHandler(this)
        eventChannel.setStreamHandler(this)
    }

    /** Sends [event] to Flutter's event stream on the main thread. */
    fun emit(event: Map<String, Any?>): Boolean =
        mainHandler.post { eventSink?.success(event) }

    /** Closes any shown pill and, when [show] is set and there is an
     *  activity and a session, opens a new one. */
    fun updatePill(show: Boolean, canEnd: Boolean) {
        // The old pill is always closed first, so at most one pill is shown and a call with show
        // false only closes it.
        overlay?.dismiss()
        overlay = null
        val current = activity ?: return
        val controller = session
        if (controller != null && show) {
            // The pill's end action stops the controller and then calls back here with show false
            // to close itself.
            overlay = Overlay(
                current, controller, speaker, theme, canEnd,
            ) {
                controller.stop()
                updatePill(show = false, canEnd = false)
            }
        }
    }

    override fun onListen(
        arguments: Any?,
        events: EventChannel.EventSink?,
    ) {
        // Until Dart listens, the sink is null and emit's posted events are dropped without error.
        eventSink = events
    }

    override fun onCancel(arguments: Any?) {
        eventSink = null
    }

    override fun onMethodCall(
        call: MethodCall,
        result: MethodChannel.Result,
    ) {
        // Arguments that are not a map become an empty map, so every key falls back to its default
        // and "start" then fails for lack of wake words.
        val args = call.arguments as? Map<String, Any?>
            ?: emptyMap()
        when (call.method) {
            "start" -> {
                // Entries that are not strings are dropped, for example ["hey", 3] becomes
                // ["hey"]; a list left empty is refused below.
                val wakeWords =
                    (args["wakeWords"] as? List<*>)
                        ?.filterIsInstance<String>()
                        ?: emptyList()
                if (wakeWords.isEmpty()) {
                    result.success(
                        mapOf(
                            "ok" to false,
                            "reason" to "No wake word given.",
                        ),
                    )
                    return
                }
                // When keys are missing, locale becomes "en-US", pauseToEnd becomes 4.0 and hints
                // become empty; any Number works for pauseToEnd, so 3 becomes 3.0.
                val config = VoiceConfig(
                    wakeWords,
                    (args["locale"] as? String)
                        ?: "en-US",
                    (args["pauseToEnd"] as? Number)
                        ?.toDouble() ?: 4.0,
                    (args["hints"] as? List<*>)
                        ?.filterIsInstance<String>()
                        ?: emptyList(),
                )
                val callMode =
                    args["call"] as? Boolean ?: false
                // Only a call shows the pill; `pill: false` hides
                // it there too.
                val showPill = callMode &&
                    (args["pill"] as? Boolean ?: true)
                // Missing or invalid theme entries keep the
                // default theme's values.
                theme = (args["theme"] as? Map<String, Any?>)
                    ?.let { values ->
                        val border = (values["border"] as? List<*>)
                            ?.mapNotNull { d_2.u(it) }
                            ?.takeIf { it.isNotEmpty() }
                        // Border, borderWidth, cornerRadius, danger, fontSize and fontWeight fall
                        // back to the default; a fontSize of 0 or less also falls back, and a
                        // border list with no usable entries does too.
                        VoiceTheme(
                            d_2.u(values["edgeGlow"]),
                            border ?: VoiceTheme.DEFAULT.border,
                            d_2.v(values["borderWidth"])
                                ?: VoiceTheme.DEFAULT.borderWidth,
                            d_2.u(values["surface"]),
                            d_2.v(values["cornerRadius"])
                                ?: VoiceTheme.DEFAULT.cornerRadius,
                            d_2.u(values["accent"]),
                            d_2.u(values["danger"])
                                ?: VoiceTheme.DEFAULT.danger,
                            d_2.u(values["ink"]),
                            d_2.u(values["secondaryInk"]),
                            (values["fontFamily"] as? String)
                                ?.takeIf { it.isNotEmpty() },
                            d_2.v(values["fontSize"])
                                ?.takeIf { it > 0f }
                                ?: VoiceTheme.DEFAULT.fontSize,
                            (values["fontWeight"] as? Number)
                                ?.toInt()
                                ?: VoiceTheme.DEFAULT.fontWeight,
                            values["brightness"] as? String,
                        )
                    } ?: VoiceTheme.DEFAULT
                // The same handler is used with or without a prompt, so the reply to Dart is
                // always sent from one place.
                val afterPermission =
                    StartListeningHandler(
                        result, this, config, callMode,
                        showPill,
                    )
                // When permission is already granted, the start finishes in this call.
                if (context.checkSelfPermission(
                        Manifest.permission.RECORD_AUDIO,
                    ) == PackageManager.PERMISSION_GRANTED
                ) {
                    afterPermission.invoke(true)
                } else {
                    // Without an activity there is no prompt, so
                    // only a denial can be reported.
                    val current = activity
                    if (current == null) {
                        afterPermission.invoke(false)
                        return
                    }
                    // The permission is checked again when the answer arrives, instead of reading
                    // grantResults.
                    pendingPermissionAction = {
                        afterPermission(
                            context.checkSelfPermission(
                                Manifest.permission.RECORD_AUDIO,
                            ) == PackageManager.PERMISSION_GRANTED,
                        )
                    }
                    // The request code must match the check in onRequestPermissionsResult, or the
                    // pending action never runs.
                    current.requestPermissions(
                        arrayOf(Manifest.permission.RECORD_AUDIO),
                        32433,
                    )
                }
            }
            "stop" -> {
                // Works with no session: the pill still closes and Dart gets null.
                session?.stop()
                updatePill(show = false, canEnd = false)
                result.success(null)
            }
            // Speaks the text through the current speaker, if any:
            // dropped while the speaker is off or muted, queued
            // until the speaker is ready.
            "say" -> {
                // Empty text or no speaker is ignored, and Dart still gets null; text of only
                // whitespace is dropped after trimming.
                val text = (args["text"] as? String)
                    ?.takeIf { it.isNotEmpty() }
                val queue = speaker
                if (text != null && queue != null) {
                    val spoken = text.trim()
                    if (spoken.isNotEmpty()) {
                        // prepare runs before the checks below, so it runs even when the line is
                        // then dropped.
                        queue.prepare()
                        if (!queue.speakingEnabled) {
                            queue.log.write("voice: not spoken \u2014 the speaker is off")
                        } else if (queue.interIncludes.value) {
                            queue.log.write("voice: not spoken \u2014 muted until the wake word")
                        } else if (!queue.active) {
                            // Queued lines always use "en-US", whatever locale start was given.
                            queue.pendingLines.add(spoken to "en-US")
                        } else {
                            queue.speak(spoken, "en-US")
                        }
                    }
                }
                result.success(null)
            }
            else -> result.notImplemented()
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray,
    ): Boolean {
        // Other request codes return false, so other listeners can handle them.
        if (requestCode != 32433) return false
        // When nothing is pending, the result is still claimed as handled.
        pendingPermissionAction?.invoke()
        pendingPermissionAction = null
        return true
    }

}
