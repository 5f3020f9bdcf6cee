/*
 * Records microphone audio to a new AAC file in an MPEG-4 container and publishes whether it is
 * recording, the output file, the elapsed seconds and any error text as state flows.
 * startRecording configures and prepares a MediaRecorder, requests audio focus through
 * AudioFocusHelper, starts the recorder and then launches a coroutine that refreshes the duration
 * for as long as recording is true. stopRecording undoes these steps: it cancels the updater,
 * stops and releases the recorder, abandons focus and emits a stop event. deleteRecording stops
 * recording, then removes the file.
 */
package app.audio

import android.content.Context
import android.media.AudioManager
import android.media.MediaRecorder
import android.os.Build
import java.io.File
import java.util.UUID
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import app.screenshot.AppEnv

class AudioRecorder(private val context: Context, private val scope: CoroutineScope) {

  private val isRecordingState = MutableStateFlow(false)
  private val outputFileState = MutableStateFlow<File?>(null)
  /**
   * Internal so RecordingDurationUpdater can write it; it holds seconds as a fraction, so 2500 ms
   * elapsed is stored as 2.5.
   */
  internal val durationState = MutableStateFlow(0.0)
  private val errorState = MutableStateFlow<String?>(null)

  val isRecording: StateFlow<Boolean> = isRecordingState.asStateFlow()
  val outputFile: StateFlow<File?> = outputFileState.asStateFlow()
  val duration: StateFlow<Double> = durationState.asStateFlow()
  val error: StateFlow<String?> = errorState.asStateFlow()

  private var mediaRecorder: MediaRecorder? = null
  private var recordingJob: Job? = null

  /**
   * Wall-clock time taken just after start(); RecordingDurationUpdater subtracts it from the
   * current time.
   */
  internal var startTimeMillis: Long = 0L

  fun startRecording() {
    // A second call while recording returns here, so the active recorder and its file are kept.
    if (isRecordingState.value) return
    errorState.value = null

    val directory = AppEnv.appFile("PebbleAudio")
    // A random UUID name gives each recording its own file, so earlier recordings are not
    // overwritten.
    val fileName = "${UUID.randomUUID()}.m4a"
    val file = File(directory, fileName)

    // The constructor that takes a Context exists from API 31; older versions use the deprecated
    // no-argument one.
    val recorder = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
      MediaRecorder(context)
    } else {
      @Suppress("DEPRECATION")
      MediaRecorder()
    }

    // Lets the catch block abandon focus only if this call actually requested it.
    var focusRequested = false
    try {
      // MediaRecorder needs the source, then the format, then the encoder settings and output file
      // before prepare(); calling them in another order makes them throw.
      recorder.apply {
        setAudioSource(MediaRecorder.AudioSource.MIC)
        setOutputFormat(MediaRecorder.OutputFormat.MPEG_4)
        setAudioEncoder(MediaRecorder.AudioEncoder.AAC)
        setAudioSamplingRate(44_100)
        setAudioChannels(1)
        setAudioEncodingBitRate(64_000)
        setOutputFile(file.absolutePath)
        prepare()
        // Focus is requested only after prepare() succeeds, so a setup failure throws before any
        // focus is held.
        AudioFocusHelper.requestAudioFocus(context)
        focusRequested = true
        start()
      }
      // State is published only after start() returns, so observers never see a recording that
      // failed to start.
      mediaRecorder = recorder
      outputFileState.value = file
      isRecordingState.value = true
      startTimeMillis = System.currentTimeMillis()

      // Launched after the flag is set to true, because the updater loop exits at once while it is
      // false.
      recordingJob = scope.launch(Dispatchers.Main) {
        RecordingDurationUpdater(this@AudioRecorder).run()
      }

      AudioFocusHelper.recordingEvents.tryEmit(RecordingEvent.RecordingWillStart)
    } catch (e: Exception) {
      // A failure in release() is ignored so that the original exception is the one reported.
      recorder.runCatching { release() }
      if (focusRequested) {
        val manager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        val focusRequest = AudioFocusHelper.focusRequest
        if (focusRequest != null) {
          runCatching { manager.abandonAudioFocusRequest(focusRequest) }
        }
        AudioFocusHelper.focusRequest = null
      }
      // isRecording stays false and outputFile is unchanged; only the error text reports the
      // failure.
      errorState.value = "Couldn't start recording: ${e.message}"
    }
  }

  fun stopRecording() {
    if (!isRecordingState.value) return

    // The updater is cancelled first, so duration keeps the last value it wrote.
    recordingJob?.cancel()
    recordingJob = null

    val recorder = mediaRecorder
    // The field and flag are cleared before stop(), so a later call returns at the guard.
    mediaRecorder = null
    isRecordingState.value = false

    // stop() can throw, so each call is wrapped and release and focus abandonment still run.
    recorder?.runCatching { stop() }
    recorder?.runCatching { release() }

    val manager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
    val focusRequest = AudioFocusHelper.focusRequest
    if (focusRequest != null) {
      runCatching { manager.abandonAudioFocusRequest(focusRequest) }
    }
    // Cleared even when abandoning focus failed, so the next start builds a fresh request.
    AudioFocusHelper.focusRequest = null
    AudioFocusHelper.recordingEvents.tryEmit(RecordingEvent.RecordingDidStop)
  }

  fun deleteRecording() {
    // Recording is stopped before the file is deleted, so the recorder is no longer writing to it;
    // this also works when nothing is recording.
    val file = outputFileState.value
    stopRecording()
    file?.runCatching { delete() }
    outputFileState.value = null
    // Resets the duration to zero along with the cleared file.
    durationState.value = 0.0
  }
}
