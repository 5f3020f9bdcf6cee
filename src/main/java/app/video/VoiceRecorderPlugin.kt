/*
 * Starts voice capture on a single background thread after requesting transient audio focus, and
 * reports the outcome to Flutter as maps sent through the event sink. startRecording stores the
 * new session in recordingSession. cancelRecording, emitError and the companion's finishSession
 * all check that field, so only the current, uncancelled session emits status events. stopRecorder
 * acts once per session. finishSession then drops the timeout, abandons focus, answers any
 * unanswered start result and settles every queued buffer result. Cancelling the event stream, or
 * stopping the watched activity, cancels the recording.
 */
package app.video

import android.app.Activity
import android.app.Application
import android.content.Context
import android.media.AudioAttributes
import android.media.AudioFocusRequest
import android.media.AudioManager
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import io.flutter.plugin.common.EventChannel
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import kotlin.jvm.internal.Ref
import java.io.ByteArrayOutputStream
import java.io.File
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * Voice recorder with audio focus handling, a capture time limit and optional live PCM emission.
 */
class VoiceRecorderPlugin(val context: Context) : EventChannel.StreamHandler, Application.ActivityLifecycleCallbacks {
  var currentActivity: Activity? = null
  val mainHandler = Handler(Looper.getMainLooper())
  val executor: ExecutorService = Executors.newSingleThreadExecutor()
  var eventSink: EventChannel.EventSink? = null
  /**
   * Only the second result of this pair is ever answered here, with false, when a start is
   * cancelled.
   */
  var pendingStart: Pair<MethodChannel.Result, MethodChannel.Result?>? = null
  val audioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
  var recordingSession: RecordingSession? = null
  val application = context.applicationContext as Application

  init {
    application.registerActivityLifecycleCallbacks(this)
  }

  fun startRecording(call: MethodCall, result: MethodChannel.Result) {
    // The value is clamped to 1..120 seconds, and is 120 when absent: 300 becomes 120 and 0
    // becomes 1.
    val maxCaptureSeconds = call.argument<Int>("maxCaptureSeconds")?.coerceIn(1, 120) ?: 120
    val session = RecordingSession(call.argument<Boolean>("emitPcm") == true, maxCaptureSeconds, result)
    // Replaces any earlier session, and later callbacks compare against this reference to tell
    // stale sessions apart.
    recordingSession?.let { stopRecorder(it, "cancel") }
    recordingSession = session
    // True only when mixWithOthers is explicitly false, so an absent flag allows ducking instead.
    val noMixing = call.argument<Boolean>("mixWithOthers") == false
    val audioFocus = AudioFocusListener(this, session)
    val attributes = AudioAttributes.Builder()
      .setUsage(AudioAttributes.USAGE_ASSISTANT)
      .setContentType(AudioAttributes.CONTENT_TYPE_SPEECH)
      .build()
    // Requests exclusive transient focus when mixing is off, and otherwise transient focus that
    // lets other audio duck. Focus changes are delivered on the main looper.
    val focusRequest = AudioFocusRequest.Builder(
      if (noMixing) AudioManager.AUDIOFOCUS_GAIN_TRANSIENT
      else AudioManager.AUDIOFOCUS_GAIN_TRANSIENT_MAY_DUCK,
    )
      .setAudioAttributes(attributes)
      .setOnAudioFocusChangeListener(audioFocus, mainHandler)
      .build()
    // Stored so that finishSession can abandon exactly this request.
    session.focusRequest = focusRequest
    audioManager.requestAudioFocus(focusRequest)
    // The single-thread executor runs capture tasks one after another.
    executor.execute(AudioRecordTask(this, session, maxCaptureSeconds))
  }

  /**
   * Cancel the pending start and any in-flight recording.
   */
  fun cancelRecording() {
    val startResult = pendingStart
    startResult?.let {
      it.second?.success(false)
    }
    pendingStart = null
    val session = recordingSession
    session?.let {
      // Setting stopped first makes finishSession treat the session as stale, so it deletes the
      // file instead of emitting events.
      it.stopped.set(true)
      it.timeoutTask?.let { task -> mainHandler.removeCallbacks(task) }
      stopRecorder(it, "cancel")
    }
    recordingSession = null
  }


  override fun onListen(arguments: Any?, events: EventChannel.EventSink?) {
    eventSink = events
  }

  override fun onCancel(arguments: Any?) {
    cancelRecording()
    eventSink = null
  }

  override fun onActivityStopped(activity: Activity) {
    if (activity === currentActivity) {
      emitError("Recording stopped when the app went into the background. Please try again.")
    }
  }

  fun emitError(message: String) {
    // Read before cancelRecording clears the session, so an error is emitted only if something was
    // actually recording.
    val wasRecording = recordingSession != null
    cancelRecording()
    if (wasRecording) {
      eventSink?.success(mapOf("event" to "error", "error" to message))
    }
  }

  companion object {
    @JvmStatic
    fun finishSession(
      session: RecordingSession,
      plugin: VoiceRecorderPlugin,
      error: String?,
      file: File?,
      startAnswered: Ref.BooleanRef,
    ) {
      // Timeout and focus are released for every session, whether stale or current.
      session.timeoutTask?.let { task -> plugin.mainHandler.removeCallbacks(task) }
      session.focusRequest?.let { request -> plugin.audioManager.abandonAudioFocusRequest(request) }
      // Events go out only for the current session that was not cancelled. Otherwise the recorded
      // file is deleted.
      if (plugin.recordingSession === session && !session.stopped.get()) {
        if (error != null) {
          plugin.eventSink?.success(mapOf("event" to "error", "error" to error))
        } else {
          // The duration comes from the encoder's byte count: 64000 bytes gives 64000 * 1000 /
          // 32000 = 2000 ms.
          plugin.eventSink?.success(
            mapOf(
              "event" to "status",
              "status" to "correcting",
              "reason" to session.stopReason,
              "audioPath" to file?.absolutePath,
              // The captured audio amounts to 32000 bytes per second.
              "durationMs" to ((session.encoder.output as ByteArrayOutputStream).size().toLong() * 1000 / 32000).toInt(),
            ),
          )
          plugin.eventSink?.success(mapOf("event" to "status", "status" to "done"))
        }
        plugin.recordingSession = null
      } else {
        file?.delete()
      }
      // If the start call has not been answered yet, it is answered with false so that the caller
      // still gets a reply.
      if (!startAnswered.element) {
        session.startResult.success(false)
      }
      // Each queued buffer result learns whether the session ended without error, and then the
      // queue is emptied.
      session.buffers.forEach { it.success(error == null) }
      session.buffers.clear()
    }

    @JvmStatic
    fun stopRecorder(
      session: RecordingSession,
      reason: String,
    ) {
      // The compareAndSet lets only the first caller record its reason and stop the recorder.
      // Later calls return at once.
      if (!session.cancelled.compareAndSet(false, true)) return
      session.stopReason = reason
      // Exceptions from stop are swallowed, so cancelRecording still goes on to clear the session.
      try {
        session.recorder?.stop()
      } catch (_: Exception) {
      }
    }
  }

  override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
  override fun onActivityStarted(activity: Activity) {}
  override fun onActivityResumed(activity: Activity) {}
  override fun onActivityPaused(activity: Activity) {}
  override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
  override fun onActivityDestroyed(activity: Activity) {}

}
