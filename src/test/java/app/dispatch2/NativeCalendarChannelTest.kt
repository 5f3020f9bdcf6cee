/*
 * Drives the "atg/native_calendar" method channel of MainActivity's Flutter engine from the Dart
 * side and checks both the replies and the ComposeView overlay that the native side adds to the
 * activity's content. start() captures every message the native side sends toward Dart in toDart,
 * and call() returns a list that fills only when a reply arrives, so a test can see that a request
 * is still open and later that it was answered. The tests cover present, hide, show and dismiss;
 * prompts that are answered when replaced or dismissed; loading fonts from filesDir; and what
 * happens once the activity is destroyed.
 */
package app.dispatch2

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.text.font.FontListFontFamily
import app.workout.ui.FontCache
import com.selremex.clientapp.MainActivity
import io.flutter.plugin.common.BinaryMessenger
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import org.junit.Assert.assertEquals
import org.junit.After
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import textfont.FontGroup
import java.io.File
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class NativeCalendarChannelTest {
    /**
     * Day numbers are plain ints; the "snapshot" call later moves selectedDay to 20001 with a map
     * plus.
     */
    private val snapshot = mapOf(
        "todayDay" to 20000, "selectedDay" to 20000, "isDarkMode" to true,
        "workouts" to listOf(mapOf("day" to 20000, "name" to "Legs", "groups" to emptyList<Any>())),
    )

    private lateinit var controller: ActivityController<MainActivity>
    private lateinit var dart: MethodChannel
    private val toDart = mutableListOf<String>()

    private fun start(): MainActivity {
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = controller.get()
        val executor = activity.flutterEngine!!.dartExecutor
        // dartFallback receives the messages the native side sends to Dart. Each one is logged as
        // "channel method" and answered null so the sender gets a reply.
        executor.dartFallback = { channel, message, reply ->
            toDart += "$channel ${(message as MethodCall).method}"
            reply.reply(null)
        }
        // A MethodChannel over dartSide plays the Dart end, so invokeMethod here reaches the app's
        // native handler.
        dart = MethodChannel(executor.dartSide, "atg/native_calendar")
        return activity
    }

    /**
     * The list stays empty until the native side answers. Holding on to it lets a test assert
     * later that a deferred reply has arrived.
     */
    private fun call(method: String, arguments: Any? = null): MutableList<Any?> {
        val replies = mutableListOf<Any?>()
        dart.invokeMethod(method, arguments, object : MethodChannel.Result {
            override fun success(result: Any?) { replies += result }
            override fun error(errorCode: String, errorMessage: String?, errorDetails: Any?) { replies += "error $errorCode" }
            override fun notImplemented() { replies += "notImplemented" }
        })
        return replies
    }

    // A Compose frame left scheduled stops a later test's screens from redrawing.
    @After
    fun drain() {
        // Runs a full second of looper time after each test so that pending Compose frames and
        // animations finish.
        idle(1000)
    }

    /**
     * idleFor advances the main looper's clock by ms and runs every task that becomes due,
     * including the overlay's 300 ms transitions.
     */
    private fun idle(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    private fun overlay(activity: MainActivity): ComposeView? {
        val content = activity.findViewById<ViewGroup>(android.R.id.content) ?: return null
        // The overlay is taken as the last ComposeView child of the content view; this returns
        // null once dismiss has removed it.
        return (0 until content.childCount).map { content.getChildAt(it) }.filterIsInstance<ComposeView>().lastOrNull()
    }

    @Test
    fun presentShowsTheOverlayOverTheActivityAndHideShowDismissAnswer() {
        val activity = start()
        // present answers true, and 300 ms of idling lets the show animation end, so alpha is back
        // at 1.
        assertEquals(listOf(true), call("present", mapOf("snapshot" to snapshot)))
        idle(300)
        val view = overlay(activity)!!
        assertEquals(View.VISIBLE, view.visibility)
        assertEquals(1f, view.alpha)

        // hide answers null and sets the view to GONE while keeping it attached, which is why show
        // can make the same view visible again.
        val hidden = call("hide")
        idle(300)
        assertEquals(listOf(null), hidden)
        assertEquals(View.GONE, view.visibility)

        val shown = call("show")
        idle(300)
        assertEquals(listOf(null), shown)
        assertEquals(View.VISIBLE, view.visibility)

        assertEquals(listOf(null), call("toast", mapOf("text" to "Saved", "borderColor" to 0xFF4CAF50, "milliseconds" to 1000)))
        assertEquals(listOf(null), call("snapshot", mapOf("snapshot" to snapshot + ("selectedDay" to 20001))))

        val dismissed = call("dismiss")
        idle(300)
        assertEquals(listOf(null), dismissed)
        assertEquals(View.GONE, view.visibility)
        // dismiss detaches the overlay, and a later present answers true again with a new one.
        assertNull(overlay(activity))
        assertEquals(listOf(true), call("present", mapOf("snapshot" to snapshot)))
        controller.pause().stop().destroy()
    }

    @Test
    fun overwritePromptsAndSetGridRequestsAreAnsweredWhenReplacedOrDismissed() {
        start()
        // With no overlay up, confirmOverwrite answers false and presentSetGrid answers null right
        // away.
        assertEquals(listOf(false), call("confirmOverwrite", mapOf("conflictDays" to listOf(20001))))
        assertEquals(listOf(null), call("presentSetGrid", mapOf("day" to 20000, "groupKey" to "g1")))

        call("present", mapOf("snapshot" to snapshot))
        // With the overlay up, the prompt stays open; a conflictDays list containing a non-int
        // still opens it.
        val first = call("confirmOverwrite", mapOf("conflictDays" to listOf(20001, "x")))
        assertEquals(emptyList<Any?>(), first)
        // The second prompt replaces the first, which is answered false straight away, while the
        // second stays open.
        val second = call("confirmOverwrite", mapOf("conflictDays" to listOf(20002)))
        assertEquals(listOf(false), first)
        val grid = call("presentSetGrid", mapOf("day" to 20000, "groupKey" to "g1"))
        // An empty groupKey is answered null at once and leaves the open "g1" grid request
        // unanswered.
        assertEquals(listOf(null), call("presentSetGrid", mapOf("day" to 20000, "groupKey" to "")))
        assertEquals(emptyList<Any?>(), grid)

        // Dismissing answers every request still open: the prompt with false and the grid with
        // null.
        call("dismiss")
        idle(300)
        assertEquals(listOf(false), second)
        assertEquals(listOf(null), grid)
        assertEquals(listOf("notImplemented"), call("unknownMethod"))
        controller.pause().stop().destroy()
    }

    @Test
    fun presentLoadsTheInterFontsOfTheFilesFolderOncePerProcess() {
        val activity = start()
        // Clearing FontCache makes this present load fonts again; otherwise the cached family from
        // an earlier present is reused.
        FontCache.loaded = false
        FontCache.fontFamily = null
        // Only the regular and 600 files become fonts, giving weights 400 and 600. The bold-named
        // file, "Inter_700" without a trailing part, and the Roboto file are left out.
        for (name in listOf("Inter_regular_3a1f.ttf", "Inter_600_9c2e.ttf", "Inter_bold_77d0.ttf", "Inter_700.ttf", "Roboto_400_5b1c.ttf")) {
            File(activity.filesDir, name).writeBytes(ByteArray(0))
        }
        call("present", mapOf("snapshot" to snapshot))
        // The cache holds a FontGroup that wraps the FontListFontFamily whose fonts are checked
        // here.
        val family = (FontCache.fontFamily as FontGroup).family as FontListFontFamily
        assertEquals(listOf(400, 600), family.fonts.map { it.weight.weight })

        // A new 700 file added after the first load is ignored by the next present, because
        // FontCache stays loaded and the family still has two fonts.
        File(activity.filesDir, "Inter_700_e41a.ttf").writeBytes(ByteArray(0))
        call("dismiss")
        idle(300)
        call("present", mapOf("snapshot" to snapshot))
        assertEquals(2, ((FontCache.fontFamily as FontGroup).family as FontListFontFamily).fonts.size)
        controller.pause().stop().destroy()
    }

    @Test
    fun withoutTheHostActivityPresentAnswersFalseAndLeavingSendsDismissed() {
        val activity = start()
        // A malformed snapshot still opens the overlay, without a snapshot.
        assertEquals(listOf(true), call("present", mapOf("snapshot" to mapOf("todayDay" to "today"))))
        // Destroying the activity removes the overlay and sends "dismissed" on the channel toward
        // Dart.
        controller.pause().stop().destroy()
        assertNull(overlay(activity))
        assertEquals(listOf("atg/native_calendar dismissed"), toDart)
        // With no host activity left, present answers false.
        assertEquals(listOf(false), call("present", mapOf("snapshot" to snapshot)))
    }
}
