/*
 * Drives the "pebbles_flutter/offline_voice" channel from the Dart side of MainActivity's engine,
 * using Robolectric's SpeechRecognizer results and TextToSpeech init callbacks as the device's
 * engines. Every message on the events channel is collected, and the tests assert on notes and
 * listenState changes. With the Choreographer paused and a 16 ms frame delay, frames advance only
 * as idle() moves the looper clock. The tests cover a wake word turning into a note, the
 * foreground VoiceService, TTS lines waiting for the engine, the reasons start gives for refusing,
 * the turn cap, and skip and mute phrases; the @After stop and Choreographer reset keep frames
 * from leaking into other tests.
 */
package app.offlinevoice

import android.Manifest
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.Looper
import android.speech.SpeechRecognizer
import android.speech.tts.TextToSpeech
import app.voice.OfflineVoiceController
import app.voice.VoiceService
import com.selremex.clientapp.MainActivity
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowSpeechRecognizer
import org.robolectric.shadows.ShadowTextToSpeech
import java.time.Duration

/** The offline voice channel as MainActivity's engine registers it, with Robolectric's recognizer and TTS. */
@RunWith(RobolectricTestRunner::class)
// A sandbox of their own: the pill's frame-timed animations leave the shared one's screens without frames.
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class OfflineVoiceTest {
    /**
     * The activity is built and set up as the test instance is created, before the init block
     * below runs.
     */
    private val screen = Robolectric.buildActivity(MainActivity::class.java).setup()
    private val activity = screen.get()
    private val dart = activity.flutterEngine!!.dartExecutor.dartSide
    private val channel = MethodChannel(dart, "pebbles_flutter/offline_voice")
    private val events = ArrayList<Map<*, *>>()
    /**
     * Keeps only note events; the other events are listenState maps.
     */
    private val notes get() = events.filter { it["type"] == "note" }

    /**
     * Runs after the property initializers, so the engine already exists. It registers the events
     * handler and then sends "listen" so the native side starts delivering events to it.
     */
    init {
        // The pill animates every frame: frames come each 16 ms of the looper clock, as on a device,
        // and each idle lets the next frame (with the layout pass it holds other messages for) run.
        ShadowChoreographer.setPaused(true)
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(16))
        dart.setMessageHandler("pebbles_flutter/offline_voice/events") { message, reply ->
            events += (message as List<*>)[0] as Map<*, *>
            reply.reply(null)
        }
        dart.send("pebbles_flutter/offline_voice/events", MethodCall("listen", null), null)
    }

    /** Calls [method] from the Dart side; [settle] lets the main looper run after it (TTS progress included). */
    private fun call(method: String, arguments: Any? = null, settle: Boolean = true): Any? {
        // Stays "no reply" if the native side never answers; with settle false, the looper is not
        // run, so replies due to come from it have not arrived yet.
        var reply: Any? = "no reply"
        channel.invokeMethod(method, arguments, object : MethodChannel.Result {
            override fun success(result: Any?) { reply = result }
            override fun error(errorCode: String, errorMessage: String?, errorDetails: Any?) { reply = errorCode }
            override fun notImplemented() { reply = "notImplemented" }
        })
        if (settle) idle()
        return reply
    }

    /**
     * The extra 16 ms means at least one frame runs even when ms is 0.
     */
    private fun idle(ms: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms + 16))

    /**
     * The microphone is granted first, so start answers directly instead of asking for permission;
     * extra entries are added to the arguments after wakeWords.
     */
    private fun start(vararg extra: Pair<String, Any?>): Any? {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO)
        return call("start", mapOf("wakeWords" to listOf("computer", "jarvis")) + extra)
    }

    private fun hear(text: String) {
        // Delivers the text to the newest recognizer, so results reach whichever one the session
        // currently has open.
        shadowOf(ShadowSpeechRecognizer.getLatestSpeechRecognizer()).triggerOnResults(
            Bundle().apply { putStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION, arrayListOf(text)) },
        )
        idle()
    }

    /** The engine reports that it started, as a device's TTS service does. */
    private fun ttsStarted(): ShadowTextToSpeech {
        val tts = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance())
        // Only once onInit reports SUCCESS are the lines that were waiting passed to speak.
        tts.onInitListener.onInit(TextToSpeech.SUCCESS)
        idle()
        return tts
    }

    private val session: OfflineVoiceController
        get() {
            // Reads PebblesPlugin's private voicePlugin field by reflection to reach the live
            // OfflineVoiceController. session is non-null only while listening has started.
            val plugin = activity.flutterEngine!!.plugins.get(PebblesPlugin::class.java)
            val voice = PebblesPlugin::class.java.getDeclaredField("voicePlugin").apply { isAccessible = true }.get(plugin)
            return (voice as OfflineVoicePlugin).session!!
        }

    /** Compose's frame dispatch outlives a test: each ends with the pill's animations stopped, the activity closed and the frame timing back as it was. */
    @After
    fun stopListening() {
        // Sends stop without a result callback; the idles around the teardown let the pill's
        // animations and the activity's destruction run.
        channel.invokeMethod("stop", null)
        idle(100)
        screen.pause().stop().destroy()
        idle(100)
        ShadowChoreographer.reset()
        idle(100)
    }

    @Test
    fun aWakeWordAndASentenceGiveOneNoteEventAfterTheSilence() {
        // pauseToEnd is given in seconds, 0.2 here, and start answers {ok: true}.
        assertEquals(mapOf("ok" to true), start("pauseToEnd" to 0.2))
        hear("computer")
        hear("water the plants")
        // 300 ms of real time passes the 0.2-second pause, and then 250 ms of looper time lets the
        // turn end and send exactly one note.
        Thread.sleep(300)
        idle(250)
        assertEquals(1, notes.size)
        // The note carries the heard sentence without the wake word. Afterwards the state returns
        // to "listening" for the next wake word.
        assertEquals(listOf("water the plants", "wake word", "android-live"), listOf("text", "origin", "engine").map { notes[0][it] })
        assertTrue(events.contains(mapOf("listenState" to "capturing")))
        assertEquals(mapOf("listenState" to "listening"), events.last())
    }

    @Test
    fun startingHoldsTheMicrophoneServiceWithItsTitle() {
        start()
        val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedService
        // Builds VoiceService from the intent that start sent. Its foreground notification names
        // the first wake word, capitalised.
        val service = Robolectric.buildService(VoiceService::class.java, intent).create().startCommand(0, 1).get()
        assertEquals("Listening for Computer", shadowOf(service).lastForegroundNotification.extras.getString("android.title"))
        call("stop")
        // stop also stops VoiceService.
        assertEquals(VoiceService::class.java.name, shadowOf(RuntimeEnvironment.getApplication()).nextStoppedService.component!!.className)
    }

    @Test
    fun sayReachesTextToSpeechOnceTheEngineHasStarted() {
        start()
        // This line waits because the engine has not started yet. Surrounding spaces are trimmed
        // before it is spoken.
        call("say", mapOf("text" to "  Hello there  "))
        val tts = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance())
        assertEquals(emptyList<String>(), tts.spokenTextList)
        ttsStarted()
        call("say", mapOf("text" to "And again"))
        // After init, the waiting line is spoken first, then later lines in order.
        assertEquals(listOf("Hello there", "And again"), tts.spokenTextList)
    }

    @Test
    fun linesWaitingForAnEngineThatFailsToStartAreDropped() {
        start()
        call("say", mapOf("text" to "never heard"))
        val tts = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance())
        // An engine that fails to start drops the waiting line, and later lines are not spoken
        // either.
        tts.onInitListener.onInit(TextToSpeech.ERROR)
        idle()
        call("say", mapOf("text" to "still waiting"))
        assertEquals(emptyList<String>(), tts.spokenTextList)
    }

    @Test
    fun startIsRefusedWithoutAWakeWordMicrophoneListeningOrRecognizer() {
        // A wake-word list without any strings counts as no wake word.
        assertEquals(mapOf("ok" to false, "reason" to "No wake word given."), call("start", mapOf("wakeWords" to listOf(1, 2))))
        var reply: Any? = null
        // The microphone has not been granted in this test, so start stays unanswered while the
        // activity asks for RECORD_AUDIO.
        channel.invokeMethod("start", mapOf("wakeWords" to listOf("computer")), object : MethodChannel.Result {
            override fun success(result: Any?) { reply = result }
            override fun error(errorCode: String, errorMessage: String?, errorDetails: Any?) {}
            override fun notImplemented() {}
        })
        idle()
        val request = shadowOf(activity).lastRequestedPermission
        assertEquals(32433, request.requestCode)
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.RECORD_AUDIO)
        // Denying the request answers the pending start with the Settings message.
        activity.onRequestPermissionsResult(32433, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))
        idle()
        assertEquals(mapOf("ok" to false, "reason" to "Allow the microphone for this app in Settings."), reply)
        // With the "listening" pref switched off, start is refused without a call.
        RuntimeEnvironment.getApplication().getSharedPreferences("offline_voice", 0).edit().putBoolean("listening", false).commit()
        assertEquals(mapOf("ok" to false, "reason" to "Listening is switched off on this device."), start())
        // A call switches listening on; with no recognizer on the device it cannot start.
        ShadowSpeechRecognizer.setIsOnDeviceRecognitionAvailable(false)
        try {
            assertEquals(mapOf("ok" to false, "reason" to "Speech recognition isn't available on this device."), start("call" to true))
        } finally {
            // On-device availability is a static shadow setting, so it is restored even if the
            // assert fails.
            ShadowSpeechRecognizer.setIsOnDeviceRecognitionAvailable(true)
        }
    }

    @Test
    fun aTurnThatKeepsGettingWordsEndsAtTheCap() {
        start("pauseToEnd" to 0)
        hear("jarvis")
        hear("one long story")
        // Moving openedAt back 121 seconds makes the open turn older than the cap. The next idle
        // ends it with endedBy "cap", and its seconds are at least 121.
        session.openedAt -= 121_000
        idle(250)
        assertEquals(listOf("one long story"), notes.map { it["text"] })
        assertTrue((notes[0]["seconds"] as Double) >= 121.0)
        assertEquals("cap", session.note.value!!.endedBy)
    }

    @Test
    fun aSkipPhraseInACallDropsTheLineAndOpensNoTurn() {
        start("call" to true)
        val tts = ttsStarted()
        // Robolectric's engine finishes each line as soon as the looper runs: hear while both are in line.
        call("say", mapOf("text" to "first line"), settle = false)
        call("say", mapOf("text" to "second line"), settle = false)
        hear("Next!")
        // The skip phrase stops the line being spoken, and "second line" is passed to speak again,
        // so it appears twice. No turn opens, and the state stays "listening".
        assertEquals(listOf("first line", "second line", "second line"), tts.spokenTextList)
        assertEquals("listening", session.state.value.label)
        hear("what about tomorrow")
        // In a call, a sentence without a wake word opens a turn.
        assertEquals("capturing", session.state.value.label)
    }

    @Test
    fun aMutePhraseSilencesSpeechUntilTheWakeWord() {
        start()
        val tts = ttsStarted()
        call("say", mapOf("text" to "a long answer"), settle = false)
        // The mute phrase stops the engine. Lines said while muted are dropped until the wake word
        // is heard.
        hear("be quiet please")
        assertTrue(tts.isStopped)
        call("say", mapOf("text" to "not said"))
        hear("computer")
        call("say", mapOf("text" to "said again"))
        assertEquals(listOf("a long answer", "said again"), tts.spokenTextList)
    }
}
