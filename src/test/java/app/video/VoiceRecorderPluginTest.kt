/*
 * Drives the voice recorder through its method channel and collects its event channel on the Dart
 * side of MainActivity's engine, with Robolectric's AudioRecord as the microphone. The init block
 * installs the event handler before sending listen, so every event from then on lands in events.
 * Both call and runFor pump the main looper, which is where replies and events are delivered. The
 * tests cover a stop that hands over a WAV file, the capture limit, three ways a recording is
 * dropped without leaving files, and a second start replacing the first.
 */
package app.video

import android.media.AudioManager
import android.media.AudioRecord
import android.os.Looper
import com.selremex.clientapp.MainActivity
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAudioRecord
import java.io.File
import java.time.Duration

/** The voice recorder as MainActivity's engine registers it, with Robolectric's AudioRecord as the microphone. */
@RunWith(RobolectricTestRunner::class)
class VoiceRecorderPluginTest {
    /**
     * The controller is kept so a test can pause and stop the activity.
     */
    private val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
    private val dartSide = controller.get().flutterEngine!!.dartExecutor.dartSide
    private val dart = MethodChannel(dartSide, "moon_native/voice_recorder")
    /**
     * Filled by the event handler on the main looper; tests read it between looper rounds.
     */
    private val events = mutableListOf<Map<*, *>>()

    init {
        // Each message is taken as a list whose first element is the event map; replying null
        // acknowledges it.
        dartSide.setMessageHandler("moon_native/voice_recorder/events") { message, reply ->
            events += (message as List<*>)[0] as Map<*, *>
            reply.reply(null)
        }
        // Subscribes to the event stream the way Dart's listen does, before any test starts
        // recording.
        dartSide.send("moon_native/voice_recorder/events", MethodCall("listen", null), null)
    }

    @After
    fun clearSource() = ShadowAudioRecord.clearSource()

    /** A microphone that gives 100 ms of a steady level per read, in real time. */
    private fun pacedMicrophone() = ShadowAudioRecord.setSourceProvider { _: AudioRecord ->
        object : ShadowAudioRecord.AudioRecordSource {
            override fun readInShortArray(audioData: ShortArray, offsetInShorts: Int, sizeInShorts: Int, isBlocking: Boolean): Int {
                // Keeps reads in real time at 16 samples per millisecond: a 1600-sample read
                // sleeps 1600/16 = 100 ms.
                Thread.sleep(sizeInShorts / 16L)
                // Every sample is 1000, so the level never changes between reads.
                audioData.fill(1000, offsetInShorts, offsetInShorts + sizeInShorts)
                return sizeInShorts
            }
        }
    }

    /**
     * Waits a single looper round and keeps only the error code, so it suits calls that are
     * answered at once.
     */
    private fun call(method: String, arguments: Any? = null): Any? {
        var reply: Any? = "no reply"
        dart.invokeMethod(method, arguments, object : MethodChannel.Result {
            override fun success(result: Any?) { reply = result }
            override fun error(errorCode: String, errorMessage: String?, errorDetails: Any?) { reply = errorCode }
            override fun notImplemented() { reply = "notImplemented" }
        })
        runFor(0)
        return reply
    }

    /**
     * Pumps the looper in 5 ms rounds until until() holds or ms have passed. The do-while always
     * runs at least one round, so runFor(0) still delivers what is pending.
     */
    private fun runFor(ms: Long, until: () -> Boolean = { false }) {
        val deadline = System.currentTimeMillis() + ms
        do {
            Thread.sleep(5)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(5))
        } while (!until() && System.currentTimeMillis() < deadline)
    }

    /**
     * Status and error events in order, with pcm events left out; an event without a status
     * contributes its error text.
     */
    private fun statuses() = events.filter { it["event"] != "pcm" }.map { it["status"] ?: it["error"] }

    @Test
    fun recordsUntilStoppedAndHandsOverTheWav() {
        pacedMicrophone()
        call("startRecording", mapOf("maxCaptureSeconds" to 30, "emitPcm" to true))
        // Waits for listening and at least three pcm reads, so the file holds some audio before
        // the stop.
        runFor(5_000) { events.any { it["status"] == "listening" } && events.count { it["event"] == "pcm" } >= 3 }
        var stopped: Any? = null
        // Invoked directly rather than through call, because this reply can come later than one
        // looper round.
        dart.invokeMethod("stopRecording", null, object : MethodChannel.Result {
            override fun success(result: Any?) { stopped = result }
            override fun error(errorCode: String, errorMessage: String?, errorDetails: Any?) { stopped = errorCode }
            override fun notImplemented() { stopped = "notImplemented" }
        })
        runFor(5_000) { stopped != null }
        // The stop is answered once the recording is settled, after its last events.
        assertEquals(listOf(true, "done"), listOf(stopped, events.last()["status"]))
        // The correcting event carries the WAV's path, its duration and the reason recording
        // ended; exactly one must appear.
        val correcting = events.single { it["status"] == "correcting" }
        val wav = File(correcting["audioPath"] as String)
        val durationMs = correcting["durationMs"] as Int
        assertEquals(listOf("listening", "correcting", "done"), statuses())
        // A 44-byte header plus 32 bytes per millisecond, so 1000 ms would make a 32044-byte file.
        assertEquals(listOf("stop", "RIFF", 44L + durationMs * 32L), listOf(correcting["reason"], String(wav.readBytes(), 0, 4), wav.length()))
        // Each pcm event carries the 100 ms read as little-endian PCM16.
        val pcm = android.util.Base64.decode(events.first { it["event"] == "pcm" }["pcmBase64"] as String, 0)
        // 1600 samples of 1000 make 3200 bytes. 1000 is 0x03E8, so little-endian order puts 0xE8
        // first.
        assertEquals(listOf(3200, 0xE8.toByte(), 0x03.toByte()), listOf(pcm.size, pcm[0], pcm[1]))
    }

    @Test
    fun theCaptureLimitEndsTheRecordingAtOneSecondAtLeast() {
        // A limit of 0 is raised to one second, so the recording ends by itself with reason max
        // after 1000 ms.
        call("startRecording", mapOf("maxCaptureSeconds" to 0))
        runFor(5_000) { events.any { it["status"] == "done" } }
        val correcting = events.single { it["status"] == "correcting" }
        // A stop after the recording has ended answers false.
        assertEquals(listOf("max", 1000, false), listOf(correcting["reason"], correcting["durationMs"], call("stopRecording")))
    }

    @Test
    fun cancellingTheStreamLosingFocusOrStoppingTheActivityDropsTheRecording() {
        pacedMicrophone()
        call("startRecording", emptyMap<String, Any>())
        runFor(5_000) { events.any { it["status"] == "listening" } }
        // Cancelling the stream drops the recording: no status follows listening, and voice_edits
        // stays empty.
        dartSide.send("moon_native/voice_recorder/events", MethodCall("cancel", null), null)
        runFor(500)
        assertEquals(listOf("listening"), statuses())
        val folder = File(controller.get().cacheDir, "voice_edits")
        assertFalse(folder.listFiles().orEmpty().any())

        // Subscribes again so the next recording's events are collected.
        dartSide.send("moon_native/voice_recorder/events", MethodCall("listen", null), null)
        call("startRecording", emptyMap<String, Any>())
        runFor(5_000) { events.count { it["status"] == "listening" } == 2 }
        val audioManager = controller.get().getSystemService(AudioManager::class.java)
        // Plays the system taking audio focus away for a while, which ends the second recording
        // with the interruption message.
        shadowOf(audioManager).lastAudioFocusRequest.listener.onAudioFocusChange(AudioManager.AUDIOFOCUS_LOSS_TRANSIENT)
        runFor(500)

        call("startRecording", emptyMap<String, Any>())
        runFor(5_000) { events.count { it["status"] == "listening" } == 3 }
        // Pausing and stopping the activity ends the third recording with the background message.
        controller.pause().stop()
        runFor(500)
        assertEquals(listOf("listening", "listening", "Recording was interrupted. Please try again.", "listening",
            "Recording stopped when the app went into the background. Please try again."), statuses())
        assertFalse(folder.listFiles().orEmpty().any())
    }

    @Test
    fun aSecondStartEndsTheEarlierRecordingAndListensAtOnce() {
        pacedMicrophone()
        call("startRecording", mapOf("maxCaptureSeconds" to 30))
        runFor(5_000) { events.any { it["status"] == "listening" } }
        // A start while a recording is running, with no stop call in between.
        call("startRecording", mapOf("maxCaptureSeconds" to 30))
        runFor(3_000) { events.count { it["status"] == "listening" } == 2 }
        // The earlier recording is dropped without events; only the new one goes on.
        assertEquals(listOf("listening", "listening"), statuses())
        // Cancels the stream so the second recording does not outlive the test.
        dartSide.send("moon_native/voice_recorder/events", MethodCall("cancel", null), null)
        runFor(500)
    }
}
