/*
 * Checks the Compose overlay that start puts over MainActivity: the listening pill, and the call
 * bar when "call" is set. It walks the window's view tree for every RootForTest, reads the Text
 * values and content descriptions of their semantics nodes as the visible words, and taps nodes by
 * invoking their OnClick action. Events are collected from the events channel, and their last
 * listenState shows what each tap did. The Choreographer is paused with a 16 ms frame delay, so
 * frames run only as idle moves the looper clock, and the @After stop and reset leave no frames
 * running for later tests.
 */
package app.offlinevoice

import android.Manifest
import android.os.Bundle
import android.os.Looper
import android.speech.SpeechRecognizer
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import com.selremex.clientapp.MainActivity
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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
import java.time.Duration

/** The listening pill and the call bar that a `start` puts over MainActivity. */
@RunWith(RobolectricTestRunner::class)
// A sandbox of their own: the pill's frame-timed animations leave the shared one's screens without frames.
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class OverlayTest {
    private val screen = Robolectric.buildActivity(MainActivity::class.java).setup()
    private val activity = screen.get()
    private val dart = activity.flutterEngine!!.dartExecutor.dartSide
    private val channel = MethodChannel(dart, "pebbles_flutter/offline_voice")
    private val events = ArrayList<Map<*, *>>()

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

    /**
     * Idles 100 ms by default, plus one frame delay so that at least one frame runs even for 0.
     */
    private fun idle(ms: Long = 100) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms + 16))

    private fun start(vararg extra: Pair<String, Any?>) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO)
        // No result callback is passed, so the reply is ignored; the idle lets the overlay appear.
        channel.invokeMethod("start", mapOf("wakeWords" to listOf("computer")) + extra)
        idle()
    }

    private fun hear(text: String) {
        val results = Bundle().apply { putStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION, arrayListOf(text)) }
        val recognizer = shadowOf(ShadowSpeechRecognizer.getLatestSpeechRecognizer())
        recognizer.triggerOnResults(results)
        idle(0)
    }

    /**
     * Yields the view itself and then, depth first, every descendant.
     */
    private fun views(view: View): Sequence<View> = sequence {
        yield(view)
        if (view is ViewGroup) for (i in 0 until view.childCount) yieldAll(views(view.getChildAt(i)))
    }

    /**
     * Gathers the semantics nodes of every Compose root under the decor view, including the
     * overlay added over the content.
     */
    private fun nodes(): List<SemanticsNode> = views(activity.window.decorView).filterIsInstance<RootForTest>()
        .flatMap { it.semanticsOwner.getAllSemanticsNodes(true) }.toList()

    /**
     * Returns an empty list once no Compose root shows any text or description.
     */
    private fun shown(): List<String> = nodes().flatMap {
        it.config.getOrNull(SemanticsProperties.Text).orEmpty().map { text -> text.text } +
            it.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty()
    }

    private fun tap(label: String) {
        // Takes the first node whose content description includes the label. The second of idling
        // lets the tap's effects and animations settle.
        val node = nodes().first { it.config.getOrNull(SemanticsProperties.ContentDescription)?.contains(label) == true }
        node.config[SemanticsActions.OnClick].action!!.invoke()
        idle(1000)
    }

    /** Compose's frame dispatch outlives a test: each ends with the pill's animations stopped, the activity closed and the frame timing back as it was. */
    @After
    fun stopListening() {
        channel.invokeMethod("stop", null)
        idle(100)
        screen.pause().stop().destroy()
        idle(100)
        ShadowChoreographer.reset()
        idle(100)
    }

    @Test
    fun aCallShowsTheCallBarAndEndCallEndsTheSessionAndClosesIt() {
        start("call" to true, "pill" to true)
        // "call" together with "pill" shows the call bar alongside the listening state.
        assertTrue(shown().containsAll(listOf("On call", "Listening", "Mute", "End call")))
        // Ending the call turns listening off and removes everything that was shown.
        tap("End call")
        assertEquals(mapOf("listenState" to "off"), events.last())
        assertEquals(emptyList<String>(), shown())
    }

    @Test
    fun muteSwitchesListeningOffUntilUnmuted() {
        start("call" to true, "pill" to true)
        // Mute switches listening off but keeps the bar, now offering Unmute; Unmute switches
        // listening back on.
        tap("Mute")
        assertEquals(mapOf("listenState" to "off"), events.last())
        assertTrue(shown().containsAll(listOf("Muted", "Unmute")))
        tap("Unmute")
        assertEquals(mapOf("listenState" to "listening"), events.last())
        assertTrue(shown().containsAll(listOf("Listening", "Mute")))
    }

    @Test
    fun withoutACallThePillShowsTheFinishedNoteButNoCallBar() {
        start("pauseToEnd" to 1.0)
        hear("computer")
        hear("water the plants")
        // 1.1 seconds of real time passes the 1-second pauseToEnd, so the turn ends and a single
        // note is sent.
        Thread.sleep(1100)
        idle(300)
        assertEquals("water the plants", events.single { it["type"] == "note" }["text"])
        // The pill shows the finished note's text only after a further second of frames, and
        // without a call there is no End call.
        idle(1000)
        assertTrue(shown().contains("water the plants"))
        assertFalse(shown().contains("End call"))
    }
}
