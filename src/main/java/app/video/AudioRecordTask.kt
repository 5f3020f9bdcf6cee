/*
 * Captures 16 kHz mono 16-bit microphone audio into a session's encoder and reports progress to
 * the plugin through its main handler. One Runnable plays two roles, picked by mode. Mode 0 runs
 * record(). Once the microphone is actually recording, record() posts a mode-1 copy of the task to
 * the main handler. That copy answers the session's start result and, if the session is still
 * current and running, emits a listening status and schedules the timeout task. Recording ends on
 * the session's stopped or cancelled flag, the encoder limit, or a read failure, and each outcome
 * is posted back as an event or a result.
 */
package app.video

import android.media.AudioFormat
import android.media.AudioRecord
import android.media.MediaRecorder
import android.util.Base64
import app.callbacks.ResultRunnable
import app.events.EventRunnable
import java.io.File
import java.util.UUID
import kotlin.jvm.internal.Ref

class AudioRecordTask(
    private  val mode: Int,
    private val session: RecordingSession,
    private val plugin: VoiceRecorderPlugin,
    private val maxSeconds: Int
) : Runnable {
    /**
     * Argument order alone picks the mode: plugin before session gives the recording task (mode
     * 0), and session before plugin, as in the next constructor, gives the main-thread start
     * report (mode 1).
     */
    constructor(plugin: VoiceRecorderPlugin, session: RecordingSession, maxSeconds: Int) : this(
        0,
        session,
        plugin,
        maxSeconds
    )
    constructor(session: RecordingSession, plugin: VoiceRecorderPlugin, maxSeconds: Int) : this(
        1,
        session,
        plugin,
        maxSeconds
    )

    // Mode 0 records on a worker thread; mode 1 reports the start on the main thread
    override fun run() {
        when (mode) {
            0 -> record()
            else -> {
                // Answers true only if nothing stopped the session between the microphone starting
                // and this post running.
                session.startResult.success(!session.stopped.get())
                val currentSession = plugin.recordingSession
                // The identity check skips a session that the plugin has already replaced, so an
                // old session never schedules a timeout or emits a status.
                if(currentSession === session && !session.stopped.get()){
                    plugin.eventSink?.success(mapOf("event" to "status","status" to "listening"))
                    val timeoutTask = AudioFocusRunnable(plugin, session, 1)
                    session.timeoutTask = timeoutTask
                    // The delay is in milliseconds, so maxSeconds of 30 gives 30000 ms; the task
                    // is stored on the session before it is posted.
                    plugin.mainHandler.postDelayed(timeoutTask, maxSeconds.toLong() * 1000L)
                }
            }
        }
    }

    private fun record() {
        var finishedFile: File? = null
        var errorMessage: String? = null
        var hasFailed = false
        var stoppedEarly = false
        var fatalError: Throwable? = null
        // A mutable holder handed to whichever runnable reports the outcome, telling it whether
        // recording ever reached the started state.
        val startedSuccessfully = Ref.BooleanRef()
        try {
            if(!session.stopped.get()) {
                val rawMinBufferSize = AudioRecord.getMinBufferSize(
                    16_000,
                    AudioFormat.CHANNEL_IN_MONO,
                    AudioFormat.ENCODING_PCM_16BIT
                )
                if (rawMinBufferSize <= 0)
                    throw IllegalStateException("This device could not initialize audio recording.")
                // The buffer is at least twice the platform minimum and never below 6400 bytes,
                // which is two reads of 1600 16-bit samples; a minimum of 4096 gives 8192, and a
                // minimum of 2000 gives 6400.
                val bufferSize = maxOf(rawMinBufferSize * 2, 1600 * 2 * 2)
                val audioRecord = AudioRecord(
                    MediaRecorder.AudioSource.VOICE_RECOGNITION,
                    16_000,
                    AudioFormat.CHANNEL_IN_MONO,
                    AudioFormat.ENCODING_PCM_16BIT,
                    bufferSize
                )
                // Stored before the state check so the finally block stops and releases the
                // recorder even when initialisation fails.
                session.recorder = audioRecord
                if (audioRecord.state != AudioRecord.STATE_INITIALIZED) {
                    throw IllegalStateException("Could not initialize audio recording.")
                }
                // The second stopped check covers a stop that arrived while the recorder was being
                // built; nothing is started then, and only the early-stop event is posted.
                if(!session.stopped.get()) {
                    audioRecord.startRecording()
                    if(audioRecord.recordingState != AudioRecord.RECORDSTATE_RECORDING)
                        throw IllegalStateException("Could not start audio recording.")
                    startedSuccessfully.element = true
                    // Posted only after the recorder confirms RECORDSTATE_RECORDING, so the start
                    // report never follows a microphone that failed to start.
                    plugin.mainHandler.post(AudioRecordTask(session, plugin, maxSeconds))
                    // 1600 samples per read is 100 ms of audio at 16 kHz.
                    val buffer = ShortArray(1600)
                    while (!session.stopped.get() && !session.cancelled.get()) {
                        val read = audioRecord.read(buffer, 0, buffer.size)
                        // A stop that lands during a blocking read discards that chunk instead of
                        // encoding it.
                        if (session.stopped.get()) break
                        // Negative counts are AudioRecord error codes; they end recording quietly
                        // when cancelled and as a failure otherwise.
                        if (read < 0) {
                            if (session.cancelled.get()) break
                            throw IllegalStateException("Audio recording was interrupted. Please try again.")
                        }
                        if (read == 0) continue
                        val encoded = session.encoder.encode(buffer, read)
                        if (session.emitPcm && encoded.isNotEmpty()) {
                            val pcm = Base64.encodeToString(encoded, Base64.NO_WRAP)
                            plugin.mainHandler.post(
                                EventRunnable(
                                    25,
                                    plugin,
                                    session,
                                    mapOf("event" to "pcm", "pcmBase64" to pcm)
                                )
                            )
                        }
                        // Reaching the encoder limit ends recording with stopReason "max" instead
                        // of the default "stop", and the file is still written.
                        if (session.encoder.output.size() >= session.encoder.limit) {
                            session.stopReason = "max"
                            break
                        }
                    }
                    // A stopped session writes no file; a loop that ended through cancellation or
                    // the limit does reach this branch.
                    if (!session.stopped.get()) {
                        val outputFile = File(plugin.context.cacheDir, "voice_edits")
                        outputFile.mkdirs()
                        outputFile.listFiles()?.let { candidates ->
                            // Drop recordings older than one day
                            candidates
                                .filter { it.lastModified() < System.currentTimeMillis() - 24L * 60L * 60L * 1000L }
                                .forEach { it.delete() }
                        }
                        val newFile = File(outputFile, "${UUID.randomUUID()}.wav")
                        finishedFile = newFile
                        session.encoder.writeTo(newFile)
                    }
                } else {
                    stoppedEarly = true
                }
            } else {
                stoppedEarly = true
            }

        } catch (error: Exception) {
            // An error raised after a stop leaves errorMessage null, but hasFailed is still set.
            if (!session.stopped.get()) {
                errorMessage = error.message ?: "Could not record audio. Please try again."
            }
            hasFailed = true
        } catch (error: Throwable) {
            fatalError = error
        } finally {
            try {
                // stop() can throw when recording never started, so it is guarded, while release()
                // always runs.
                session.recorder?.stop()
            } catch (error: Exception) {
            }
            session.recorder?.release()
            session.recorder = null
        }
        // Exactly one outcome is posted: a failure result, an early-stop event, or a success
        // result whose file is null if the session was stopped.
        if(hasFailed) {
            plugin.mainHandler.post(
                ResultRunnable(
                    session,
                    plugin,
                    errorMessage,
                    finishedFile,
                    startedSuccessfully,
                    10
                )
            )
        }
        else if (stoppedEarly) {
            plugin.mainHandler.post(
                EventRunnable(
                    24,
                    session,
                    plugin,
                    startedSuccessfully
                )
            )
        }
        else {
            plugin.mainHandler.post(
                ResultRunnable(
                    session,
                    plugin,
                    null,
                    finishedFile,
                    startedSuccessfully,
                    10
                )
            )
        }
        if (fatalError != null) throw fatalError

    }
}
