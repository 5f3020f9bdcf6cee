/*
 * Robolectric tests of the panel activity opened with a mode extra. setUp() points the app's
 * preferences at the test's GitHub API base URL with a stored token and configures the registry.
 * It also pauses the shadow choreographer with a 16 ms frame delay. Each test opens the activity
 * in "newPebble" or "panel" mode and waits on real time, idling the looper, until some text shows.
 * It acts through the semantics tree of the topmost window that has Compose nodes. Each test then
 * checks the paths written to the repository or values left in preferences.
 */
package com.pebbles.flutter

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import app.outbox.PebblesConfig
import app.registry.PebblesRegistry
import app.screenshot.AppEnv
import githubapi.GitHubApiStandIn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowChoreographer
import java.time.Duration

/** The panel as the plugin opens it: the settings opened from the inbox save the PAT and reset the usage counter. */
@RunWith(RobolectricTestRunner::class)
class PebblesPanelTest {
    /**
     * The nanoTime suffix gives each test instance its own repository name.
     */
    private val repo = "panel" + System.nanoTime()
    private val github = GitHubApiStandIn("owner", repo)
    private val config = PebblesConfig("owner/$repo", "main", "github_pat", "pebbles", "abc123", "msg", "3", emptyMap(), "flask")

    @Before
    fun setUp() {
        // The application context must be set before prefs() is called on the next line.
        AppEnv.appContext = RuntimeEnvironment.getApplication()
        // clear() drops values left by earlier tests before the token and base URL are written.
        AppEnv.prefs().edit().clear().putString("github_pat", "ghp_secret").putString("github_api_base_url", github.baseUrl).commit()
        PebblesRegistry.configure(config)
        // The inbox's mascot animates every frame: frames come each 16 ms of the looper clock, as on a device.
        ShadowChoreographer.setPaused(true)
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(16))
    }

    @After
    fun tearDown() {
        // The choreographer is reset before the final idle, so frames stop animating by the paused
        // 16 ms clock.
        ShadowChoreographer.reset()
        idle(100)
        github.close()
    }

    private fun open(mode: String): ActivityController<PebblesPanelActivity> =
        Robolectric.buildActivity(PebblesPanelActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), PebblesPanelActivity::class.java).putExtra("pebbles.mode", mode)).setup()

    /**
     * The default of 50 ms of looper time is what the callers without an argument get.
     */
    private fun idle(ms: Long = 50) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))
    }

    /**
     * This has a 20 s real-time deadline. Each round runs 16 ms of looper time and then sleeps 10
     * ms, so background threads can progress. On timeout it reports the paths the repository has
     * received so far.
     */
    private fun waitFor(what: String, condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 20_000
        while (!condition()) {
            check(System.currentTimeMillis() < deadline) { "timed out waiting for $what ${github.paths()}" }
            idle(16)
            Thread.sleep(10)
        }
    }

    /** Compose nodes of the topmost window that has any (the sheet is a window of its own). */
    @Suppress("UNCHECKED_CAST")
    private fun nodes(): List<SemanticsNode> {
        val global = Class.forName("android.view.WindowManagerGlobal")
        // The window manager's private root list is read by reflection, because a dialog or sheet
        // lives in a window outside the activity's view tree.
        val roots = global.getDeclaredField("mViews").apply { isAccessible = true }.get(global.getMethod("getInstance").invoke(null)) as List<View>
        fun views(view: View): Sequence<View> = sequence {
            yield(view)
            if (view is ViewGroup) for (i in 0 until view.childCount) yieldAll(views(view.getChildAt(i)))
        }
        // Only attached roots are kept. Reversing them puts the most recently added window first,
        // and the first one with any nodes wins; the result is empty when none has any.
        return roots.filter { it.isAttachedToWindow }.reversed().asSequence()
            .map { root -> views(root).filterIsInstance<RootForTest>().flatMap { it.semanticsOwner.getAllSemanticsNodes(true) }.toList() }
            .firstOrNull { it.isNotEmpty() } ?: emptyList()
    }

    /**
     * This matches a text that equals the string or a description list holding it as a whole
     * entry.
     */
    private fun SemanticsNode.shows(text: String) =
        config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true ||
            config.getOrNull(SemanticsProperties.ContentDescription)?.contains(text) == true

    private fun shows(text: String) = nodes().any { it.shows(text) }

    private fun tap(text: String) {
        // A node that both shows the text and is clickable is preferred, and otherwise the first
        // node showing it is used and climbed from.
        var node = nodes().firstOrNull { it.shows(text) && it.config.getOrNull(SemanticsActions.OnClick) != null }
            ?: nodes().firstOrNull { it.shows(text) }
        while (node != null && node.config.getOrNull(SemanticsActions.OnClick) == null) node = node.parent
        // The action's boolean result is asserted, so an action that reports false fails the test.
        assertTrue("nothing clickable shows $text", node!!.config[SemanticsActions.OnClick].action!!.invoke())
        idle(100)
    }

    private fun type(label: String, text: String) {
        // An empty label takes the first node that accepts SetText. Otherwise the field must also
        // show the label.
        val field = nodes().first { it.config.getOrNull(SemanticsActions.SetText) != null && (label.isEmpty() || it.shows(label)) }
        field.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))
        idle(100)
    }

    @Test
    fun theSheetSendsATypedMessageWithItsVoiceNoteToTheAgentFolder() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.RECORD_AUDIO)
        val sheet = open("newPebble")
        waitFor("the sheet") { shows("Type a message") }
        tap("Type a message")
        type("", "Water the ferns")
        tap("Record")
        // This is the same reflective read of the window roots that nodes() makes.
        val roots = Class.forName("android.view.WindowManagerGlobal").let { global ->
            @Suppress("UNCHECKED_CAST")
            global.getDeclaredField("mViews").apply { isAccessible = true }.get(global.getMethod("getInstance").invoke(null)) as List<View>
        }
        // Windows are tried from the topmost down, and the first one in which recorderIn finds
        // something is passed to speak. The note it returns is matched by name below.
        val note = app.audio.MicDevice.speak(roots.reversed().firstNotNullOf { app.audio.MicDevice.recorderIn(it) })!!
        tap("Send")
        // Exactly two paths are expected under the folder named after the typed message, the
        // message JSON and the voice note.
        waitFor("the pebble and its voice note") { github.paths().count { it.startsWith("pebbles/agent/water-the-ferns-") } == 2 }
        val sent = github.paths().filter { it.startsWith("pebbles/agent/water-the-ferns-") }
        assertTrue(sent.toString(), sent.any { it.endsWith("/pebble.json") } && sent.any { it.endsWith("/" + note.name) })
        sheet.pause().stop().destroy()
    }

    @Test
    fun aRefusedMicrophoneShowsTheNoticeAndRecordsNothing() {
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(android.Manifest.permission.RECORD_AUDIO)
        // Opened, the sheet asks for the microphone at once; the user refuses.
        val controller = open("newPebble")
        idle(300)
        // Robolectric keeps the last permission request, which is checked to ask for the
        // microphone alone.
        val request = shadowOf(controller.get()).lastRequestedPermission
        assertEquals(listOf(android.Manifest.permission.RECORD_AUDIO), request.requestedPermissions.toList())
        // The denial is fed straight into the activity's callback, as the system would deliver it.
        controller.get().onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(android.content.pm.PackageManager.PERMISSION_DENIED))
        waitFor("the notice") { nodes().any { node -> node.config.getOrNull(SemanticsProperties.Text)?.any { it.text.startsWith("Microphone access is off") } == true } }
        // isNullOrEmpty also passes when the audio folder does not exist, since listFiles() then
        // returns null.
        assertTrue(AppEnv.appFile("PebbleAudio").listFiles().isNullOrEmpty())
        controller.pause().stop().destroy()
    }

    @Test
    fun settingsSaveThePatForTheNextOpeningAndResetTheUsageCounter() {
        // Nonzero counters are stored beforehand so the reset can be seen.
        AppEnv.prefs().edit().putLong("ghReqTotal", 12).putLong("ghReqBilled", 5).commit()
        val inbox = open("panel")
        waitFor("the inbox") { shows("Settings") }
        tap("Settings")
        type("GitHub PAT", "ghp_fromsettings")
        tap("Save PAT")
        tap("Reset counter")
        // A default of -1 makes the checks fail if the keys were removed rather than set to 0.
        assertEquals("ghp_fromsettings", AppEnv.prefs().getString("github_pat", null))
        assertEquals(0L, AppEnv.prefs().getLong("ghReqTotal", -1))
        assertEquals(0L, AppEnv.prefs().getLong("ghReqBilled", -1))
        inbox.pause().stop().destroy()

        open("panel")
        waitFor("the inbox again") { shows("Settings") }
        tap("Settings")
        // On the second opening the field must hold a value as long as the saved token. Only the
        // length is compared, so the check holds whatever characters the field shows.
        assertTrue(nodes().any { it.config.getOrNull(SemanticsProperties.EditableText)?.text?.length == "ghp_fromsettings".length })
    }
}
