/*
 * Drives the pebbles_flutter method channel from the Dart side of a real MainActivity engine under
 * Robolectric and checks each reply. Every call goes through a helper that turns any outcome into
 * one comparable value: the success result, the error code or "notImplemented". The helper drains
 * the main looper so the reply is in before it returns. The second test reads the configuration
 * straight from the shared registry rather than over the channel.
 */
package app.offlinevoice

import android.os.Looper
import app.outbox.PebblesConfig
import app.registry.PebblesRegistry
import app.screenshot.AppEnv
import com.pebbles.flutter.PebblesPanelActivity
import com.selremex.clientapp.MainActivity
import io.flutter.plugin.common.MethodChannel
import org.junit.Assert.assertEquals
import org.junit.FixMethodOrder
import org.junit.Test
import org.junit.runners.MethodSorters
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The pebbles_flutter channel as MainActivity's engine registers it. The registry keeps its
 * repository for the whole process, so the test that runs before any configure comes first.
 */
@RunWith(RobolectricTestRunner::class)
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
class PebblesPluginTest {
    // The plugin sets the shared context only when none is set, as at the first start of the app.
    init { AppEnv.appContext = null }

    /**
     * JUnit builds a new instance for each test, so each test gets its own activity and engine
     * with the plugin registered afresh.
     */
    private val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    /**
     * Messages sent on the executor's Dart side reach the platform handlers as if Dart had sent
     * them.
     */
    private val dart = MethodChannel(activity.flutterEngine!!.dartExecutor.dartSide, "pebbles_flutter")

    private fun call(method: String, arguments: Any? = null): Any? {
        // Stays "no reply" if none of the callbacks has run by the time the looper is idle.
        var reply: Any? = "no reply"
        dart.invokeMethod(method, arguments, object : MethodChannel.Result {
            override fun success(result: Any?) { reply = result }
            // Only the code is kept, so assertions compare codes such as "INVALID_ARGS".
            override fun error(errorCode: String, errorMessage: String?, errorDetails: Any?) { reply = errorCode }
            override fun notImplemented() { reply = "notImplemented" }
        })
        // Replies are delivered through the main looper; without idling, the sentinel would be
        // returned.
        shadowOf(Looper.getMainLooper()).idle()
        return reply
    }

    @Test
    fun answersBeforeAndAfterConfigureAndOpensThePanel() {
        assertEquals("NOT_CONFIGURED", call("isPATConfigured"))
        // A list where a map is expected is refused with an error code, not a false result.
        assertEquals("INVALID_ARGS", call("configure", listOf("not a map")))
        assertEquals(true, call("configure", mapOf("githubRepo" to "owner/plugin-test")))
        // Once configured, isPATConfigured answers false instead of the NOT_CONFIGURED error,
        // while startRecording still answers with an error code.
        assertEquals(listOf("Android 15", false, 0, true, "UNSUPPORTED_ON_ANDROID"),
            listOf(call("getPlatformVersion"), call("isPATConfigured"), call("getPendingCount"), call("loadPebbles"), call("startRecording")))
        assertEquals(true, call("showNativeUI"))
        // The shadow records the started intent instead of launching it, so its component and
        // extra can be read back.
        val opened = shadowOf(activity).nextStartedActivity
        assertEquals(PebblesPanelActivity::class.java.name to "panel", opened.component!!.className to opened.getStringExtra("pebbles.mode"))
    }

    @Test
    fun configureFillsDefaultsInConstructorOrderAndDropsNonStringValues() {
        // Mixes an Int value, an empty path and a mapping with one non-string entry, to exercise
        // the defaulting rules.
        call("configure", mapOf("githubRepo" to "owner/defaults", "commitCount" to 5, "pebblesPath" to "", "iconMapping" to mapOf("a" to "x", "b" to 1)))
        // The Int commitCount and the entry "b" to 1 are dropped, and the empty pebblesPath ends
        // as "pebbles", so only the repo and the "a" mapping differ from the defaults.
        assertEquals(
            PebblesConfig("owner/defaults", "main", "github_pat", "pebbles", "unknown", "unknown", "0", mapOf("a" to "x"), "flask"),
            PebblesRegistry.repository!!.config,
        )
    }
}
