package app.workout.ui

import android.Manifest
import android.content.Context
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.media.MediaMetadataRetriever
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import androidx.camera.core.Camera
import androidx.camera.core.CameraSelector
import androidx.camera.core.MirrorMode
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.video.FallbackStrategy
import androidx.camera.video.FileOutputOptions
import androidx.camera.video.QualitySelector
import androidx.camera.video.Recorder
import androidx.camera.video.Recording
import androidx.camera.video.VideoCapture
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import java.io.File
import java.util.UUID

/**
 * Callbacks here run on the main thread: the provider listener and recording events use the main
 * executor, and countdown ticks use the main looper.
 */
class CameraController(val context: Context, soundEnabled: Boolean) {
    var state: RecordingOutcome by mutableStateOf<RecordingOutcome>(RecordingOutcome.Initializing)
    var isFrontCamera by mutableStateOf(true)
    /**
     * Sound starts muted when soundEnabled is false. initialize also forces mute if the mic
     * permission is missing.
     */
    var isAudioMuted by mutableStateOf(!soundEnabled)
    var isFlashOn by mutableStateOf(false)
    val countdownSeconds = mutableIntStateOf(0)
    val recordingStartTime = mutableLongStateOf(0L)
    val soundMessage = mutableStateOf<String?>(null)

    val preview: Preview = Preview.Builder().build()

    /**
     * If the device can't record at this quality, it falls back to a lower one first, then to a
     * higher one.
     */
    val recorder: Recorder = run {
        val quality = Z.g_2.f
        Recorder.Builder()
            .setQualitySelector(QualitySelector.from(quality, FallbackStrategy.lowerQualityOrHigherThan(quality)))
            .build()
    }

    /**
     * Only front-camera output is mirrored. Back-camera video is saved as captured.
     */
    val videoCapture: VideoCapture<Recorder> = VideoCapture.Builder(recorder)
        .setMirrorMode(MirrorMode.MIRROR_MODE_ON_FRONT_ONLY)
        .build()

    val prefs: SharedPreferences = context.getSharedPreferences("native_calendar", Context.MODE_PRIVATE)

    val mainHandler = Handler(Looper.getMainLooper())

    var cameraProvider: ProcessCameraProvider? = null
    var lifecycleOwner: LifecycleOwner? = null
    var camera: Camera? = null
    var recording: Recording? = null
    var countdownRunnable: Runnable? = null
    var finalized = false
    var stopElapsedMillis = 0L
    /** Set once the recorder is released; a take that finalizes afterwards is discarded. */
    var isPaused = false

    init {
        // Default to 3 seconds when no countdown has been saved; nothing is written back.
        val countdownKey = "nativeCalendar.camera.countdown." + "front"
        countdownSeconds.intValue = if (prefs.contains(countdownKey)) prefs.getInt(countdownKey, 0) else 3
    }

    fun hasPermission(permission: String): Boolean =
        ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED

    /**
     * Does nothing until both the provider and the owner are set. initialize stores the owner, and
     * the provider listener then calls this.
     */
    fun bindCamera() {
        val provider = cameraProvider ?: return
        val owner = lifecycleOwner ?: return
        // Unbind first so the same use cases can move to the newly selected lens.
        provider.unbind(preview, videoCapture)
        val selector = if (isFrontCamera) CameraSelector.DEFAULT_FRONT_CAMERA else CameraSelector.DEFAULT_BACK_CAMERA
        camera = try {
            provider.bindToLifecycle(owner, selector, preview, videoCapture).also { state = RecordingOutcome.RefreshLoop }
        } catch (e: Exception) {
            state = Failed("This camera isn't available.")
            null
        }
    }

    fun startRecording() {
        // Each take gets a unique cache file, so takes never overwrite each other.
        // discardRecording deletes it from Review.
        val outputFile = File(context.cacheDir, "form_${UUID.randomUUID()}.mp4")
        // Hard-cap the capture a hair past 120s so the file finalizes on its own.
        val options = FileOutputOptions.Builder(outputFile)
            .setDurationLimitMillis(120_100L)
            .build()
        val pending = recorder.prepareRecording(context, options)
        // Audio needs both sound unmuted and the mic permission at the moment recording starts.
        val wantAudio = !isAudioMuted && hasPermission(Manifest.permission.RECORD_AUDIO)
        if (wantAudio) {
            @Suppress("MissingPermission") // RECORD_AUDIO is checked above
            pending.withAudioEnabled(false)
        }
        // The lens is captured now, so the listener reports the lens this take used even if
        // isFrontCamera changes later.
        val wasFront = isFrontCamera
        // State is set before start so that stopRecording and onCaptureClicked treat this as an
        // active take.
        state = RecordingOutcome.ReloadLoop
        // elapsedRealtime is monotonic, so wall-clock changes don't distort the elapsed time.
        recordingStartTime.longValue = SystemClock.elapsedRealtime()
        // Recording events are delivered on the main thread.
        recording = try {
            pending.start(
                ContextCompat.getMainExecutor(context),
                RecordingResultHandler(this, outputFile, wasFront, wantAudio),
            )
        } catch (e: Exception) {
            // If start throws, recording stays null and state becomes Failed.
            state = Failed(e.message ?: "The recording didn't start.")
            null
        }
    }

    /**
     * Binds the camera to [owner]. Flags the permission as denied when the
     * camera permission is missing, and mutes sound when the mic permission is.
     */
    fun initialize(owner: LifecycleOwner) {
        lifecycleOwner = owner
        if (!hasPermission(Manifest.permission.CAMERA)) {
            state = RecordingOutcome.PermissionDenied
            return
        }
        // Sound off when there is no mic permission.
        if (!hasPermission(Manifest.permission.RECORD_AUDIO)) {
            isAudioMuted = true
        }
        // The provider arrives asynchronously. Binding happens in the listener on the main
        // executor.
        val providerFuture = ProcessCameraProvider.getInstance(context)
        providerFuture.addListener({
            cameraProvider = providerFuture.get()
            bindCamera()
        }, ContextCompat.getMainExecutor(context))
    }

    fun stopRecording() {
        // Closing the recording finalizes the take.
        if (state == RecordingOutcome.ReloadLoop) {
            state = RecordingOutcome.Stopping
            stopElapsedMillis = SystemClock.elapsedRealtime()
            recording?.close()
        }
    }

    /** Cancel the pending countdown and return to idle. */
    fun cancelCountdown() {
        // Removing the pending tick stops the countdown. If the last tick already ran, state is no
        // longer CountingDownState and is left alone.
        countdownRunnable?.let { mainHandler.removeCallbacks(it) }
        countdownRunnable = null
        if (state is CountingDownState) {
            state = RecordingOutcome.RefreshLoop
        }
    }

    /**
     * Only a Review take's file is deleted. From any other state it just clears the start time and
     * resets to RefreshLoop.
     */
    fun discardRecording() {
        val current = state
        val capture = when (current) {
            is Review -> current.take
            else -> null
        }
        if (capture != null) {
            capture.file.delete()
        }
        recordingStartTime.longValue = 0L
        state = RecordingOutcome.RefreshLoop
    }

    /**
     * Toggle start/stop depending on the current [state] and [countdownSeconds].
     *
     * | state | countdown | action |
     * |-------|-----------|--------|
     * | Idle | 0 | Start the recording immediately. |
     * | Idle | >0 | Start a countdown tick. |
     * | CountingDown | any | Cancel the countdown (back to Idle). |
     * | Recording | any | Stop and finalize the take. |
     */
    fun onCaptureClicked() {
        // Clicks in any other state, such as Stopping or Review, are ignored.
        when (state) {
            RecordingOutcome.RefreshLoop -> {
                if (countdownSeconds.intValue > 0) {
                    // Example with 3: it shows 3, then 2 after 1s, 1 after 2s, and recording
                    // starts after 3s.
                    var remaining = countdownSeconds.intValue
                    state = CountingDownState(remaining)
                    // Tick the remaining seconds down until zero, then start
                    // the actual recording.
                    val runnable = object : Runnable {
                        override fun run() {
                            remaining--
                            if (remaining > 0) {
                                state = CountingDownState(remaining)
                                mainHandler.postDelayed(this, 1_000L)
                            } else {
                                countdownRunnable = null
                                startRecording()
                            }
                        }
                    }
                    // Kept so cancelCountdown can remove whichever tick is pending.
                    countdownRunnable = runnable
                    mainHandler.postDelayed(runnable, 1_000L)
                } else {
                    startRecording()
                }
            }
            is CountingDownState -> cancelCountdown()
            RecordingOutcome.ReloadLoop -> stopRecording()
            else -> Unit
        }
    }

    /** Turn the recording sound on or off; only while idle. */
    fun setSoundEnabled(enabled: Boolean) {
        // Ignored in any other state, and no message is shown then.
        if (state != RecordingOutcome.RefreshLoop) return
        isAudioMuted = !enabled
        soundMessage.value = if (enabled) "Sound on" else "Sound off"
    }

    /** Binds the camera when the camera permission was granted, else shows the refused state. */
    fun onPermissionsResult(result: Map<String, Boolean>, owner: LifecycleOwner) {
        if (result[Manifest.permission.CAMERA] == false) state = RecordingOutcome.PermissionDenied else initialize(owner)
    }

    fun createPreviewView(context: Context): android.view.View = CameraFunction(this, 0)(context) as android.view.View

    fun switchCamera() { CameraTimerAction(this, 2)() }

    fun cycleCountdown() { CameraTimerAction(this, 3)() }

    fun toggleTorch() { CameraTimerAction(this, 4)() }

    suspend fun awaitMessageDismissal(message: String?) = clearValueAfterDelayCoroutine(message, this)

    /** Stops the countdown, closes any recording and unbinds the use cases. */
    fun release() {
        isPaused = true
        cancelCountdown()
        recording?.close()
        recording = null
        cameraProvider?.unbind(videoCapture, preview)
    }

    companion object {
        /** Reads an integer metadata field, or 0 when it is missing or not a number. */
        @JvmStatic
        fun extractIntMetadata(retriever: MediaMetadataRetriever, key: Int): Int =
            retriever.extractMetadata(key)?.toIntOrNull() ?: 0
    }
}

/** The form recorder's other names. */
typealias FormRecorder = CameraController
typealias SessionController = CameraController
