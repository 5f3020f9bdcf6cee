/*
 * Hosts the Flutter engine and, once configureFlutterEngine runs, wires native code onto its
 * binary messenger: the generated plugins, a DispatchHolder bound to this activity, the media
 * plugins, a voice-recorder method and event channel pair, and a back-gesture method channel. The
 * DispatchHolder is attached to the activity during configuration and detached in onDestroy.
 * backCallbackRegistered is reported to Dart. Together with backCallback, it decides whether
 * onDestroy unregisters the predictive-back callback.
 */
package com.selremex.clientapp

import android.os.Build
import android.os.Bundle
import android.window.OnBackAnimationCallback
import app.callbacks.CallbackDispatcher
import app.dispatch2.DispatchHolder
import app.video.TimelapsePlugin
import app.video.VideoToolsPlugin
import app.video.VoiceRecorderPlugin
import io.flutter.embedding.android.FlutterFragmentActivity
import io.flutter.embedding.engine.FlutterEngine
import io.flutter.plugin.common.EventChannel
import io.flutter.plugin.common.MethodChannel
import io.flutter.plugins.GeneratedPluginRegistrant

class MainActivity : FlutterFragmentActivity() {
    var methodChannel: MethodChannel? = null
    private val channelName = "com.selremex.clientapp/back_gesture"
    /**
     * onDestroy unregisters this only when backCallbackRegistered is also true and the device runs
     * API 34 or later.
     */
    var backCallback: OnBackAnimationCallback? = null
    var backCallbackRegistered = false
    /**
     * Kept so onDestroy can detach the activity it was given during engine configuration.
     */
    private var nativeCalendar: DispatchHolder? = null

    override fun configureFlutterEngine(flutterEngine: FlutterEngine) {
        GeneratedPluginRegistrant.registerWith(flutterEngine)
        // The attachActivity(this) here is paired with attachActivity(null) in onDestroy, so the
        // two calls must stay together.
        nativeCalendar = DispatchHolder(flutterEngine.dartExecutor.binaryMessenger).also { it.attachActivity(this) }

        // Media plugins that take the engine's messenger.
        TimelapsePlugin(flutterEngine.dartExecutor.binaryMessenger)
        // The application context outlives this activity, unlike the activity passed to the voice
        // recorder below.
        VideoToolsPlugin(applicationContext, flutterEngine.dartExecutor.binaryMessenger)
        // The voice recorder: calls on moon_native/voice_recorder, events on .../events.
        val voiceRecorder = VoiceRecorderPlugin(this).also { it.currentActivity = this }
        // One VoiceRecorderPlugin instance serves as both the event stream handler and the target
        // of the method calls, so recording calls and events share its state.
        EventChannel(flutterEngine.dartExecutor.binaryMessenger, "moon_native/voice_recorder/events")
            .setStreamHandler(voiceRecorder)
        MethodChannel(flutterEngine.dartExecutor.binaryMessenger, "moon_native/voice_recorder")
            .setMethodCallHandler { call, result ->
                when (call.method) {
                    "startRecording" -> voiceRecorder.startRecording(call, result)
                    // Answered when the session is settled: true if it ended without error.
                    "stopRecording" -> {
                        // With no active session there is nothing to stop, so the caller gets
                        // false at once.
                        val session = voiceRecorder.recordingSession
                        if (session == null) {
                            result.success(false)
                        } else {
                            // The result is queued on the session before stopRecorder is called.
                            // It is answered together with the session rather than here.
                            session.buffers.add(result)
                            VoiceRecorderPlugin.stopRecorder(session, "stop")
                        }
                    }
                    "cancelRecording" -> {
                        voiceRecorder.cancelRecording()
                        // Cancelling answers null right away without waiting for the recorder to
                        // settle.
                        result.success(null)
                    }
                    else -> result.notImplemented()
                }
            }

        // Set up method channel for back gesture handling
        methodChannel = MethodChannel(
            flutterEngine.dartExecutor.binaryMessenger,
            channelName
        )

        // Apart from isPredictiveBackEnabled, every call builds a new CallbackDispatcher from this
        // activity and 0 and hands the call to it.
        methodChannel?.setMethodCallHandler { call, result ->
            when (call.method) {
                "isPredictiveBackEnabled" -> {
                    // Reports whether the back callback is registered. Other methods go to the
                    // back-gesture handler (interceptBackGesture; the rest answer notImplemented).
                    result.success(backCallbackRegistered)
                }
                else -> CallbackDispatcher(this, 0).onMethodCall(call, result)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val packageName = getPackageName()
        if (packageName.endsWith(".dev")) {
            val newThread = Thread({

            })
            newThread.setDaemon(true)
            newThread.start()
        }
    }

    override fun onDestroy() {
        // Unregister the back callback before destroy
        if (backCallbackRegistered && backCallback != null && Build.VERSION.SDK_INT >= 34) {
            // The !! cannot fail because the condition has just checked backCallback. The SDK
            // check is needed because OnBackAnimationCallback exists only from API 34.
            onBackInvokedDispatcher.unregisterOnBackInvokedCallback(backCallback!!)
        }
        // This runs before super.onDestroy, so the DispatchHolder stops referring to this activity
        // before it is torn down.
        nativeCalendar?.attachActivity(null)
        super.onDestroy()
    }
}
