/*
 * Drives the native calendar screens end to end under Robolectric. Each test starts MainActivity,
 * replaces the Dart side of its Flutter engine with a fallback that logs every action call, and
 * then sends calls over atg/native_calendar as Dart would. Interaction goes through Compose
 * semantics read from the last ComposeView in the content frame: taps run the nearest OnClick, and
 * typing goes to the focused field. Every step ends in idle, which alternates snapshot apply
 * notifications with main-looper time so that effects settle. Assertions compare the logged action
 * types and payloads, the replies to the test's own calls, and what is still on screen.
 */
package app.workout.ui

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.media3.common.Player
import androidx.media3.ui.PlayerView
import com.selremex.clientapp.MainActivity
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class ExerciseSheetTest {
    // Day 20438 is today; the squat page has today's two sets and a week-old day with a note.
    private fun snapshot(metric: Boolean = true, sets: Int = 2) = mapOf(
        "todayDay" to 20438, "selectedDay" to 20438, "isDarkMode" to true, "usesMetric" to metric,
        "hasCoachingAccess" to true,
        "workouts" to listOf(
            mapOf("day" to 20438, "name" to "Legs", "groups" to listOf(
                mapOf("groupKey" to "g2", "title" to "Squat"), mapOf("groupKey" to "g3", "title" to "Lunge"))),
        ),
        "exercisePages" to listOf(
            mapOf(
                "groupKey" to "g2", "exerciseId" to "squat", "title" to "Squat", "playbackId" to "squatdemo",
                "feedbackId" to "m7", "feedbackText" to "Good depth",
                "timer" to mapOf("id" to "t1", "durationMs" to 90000, "remainingMs" to 90000, "state" to "notStarted"),
                "history" to listOf(
                    mapOf("day" to 20438, "sets" to (1..sets).map { mapOf("id" to "s$it", "reps" to 5, "weightInKg" to 80.0) }),
                    mapOf("day" to 20431, "sets" to listOf(mapOf("id" to "s9", "reps" to 5, "completed" to true, "note" to "Felt heavy"))),
                ),
            ),
        ),
    )

    private lateinit var controller: ActivityController<MainActivity>
    private lateinit var activity: MainActivity
    private lateinit var dart: MethodChannel
    /**
     * Arguments of each action call the native side made towards Dart, in order. sent() renders
     * them for assertions.
     */
    private val actions = mutableListOf<Map<*, *>>()
    /**
     * One entry per call made through call(): "method result" on success or "method error code".
     * This lets a test see whether and when a call was answered.
     */
    private val replies = mutableListOf<String>()
    /**
     * What the fallback answers to each action. A test sets it to false so that Dart refuses the
     * actions that follow.
     */
    private var ok = true

    /**
     * Presents [snapshot] and, unless [sheet] is false, opens the set grid for group g2 and forces
     * a draw. Tests passing sheet = false stay on the workout list, where groups are removed and
     * dragged.
     */
    private fun open(snapshot: Map<String, Any>, sheet: Boolean = true) {
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        activity = controller.get()
        val executor = activity.flutterEngine!!.dartExecutor
        // Stands in for Dart. Action calls are logged and answered with a one-element list holding
        // ok; any other method gets null.
        executor.dartFallback = { _, message, reply ->
            val call = message as MethodCall
            if (call.method == "action") actions += call.arguments as Map<*, *>
            reply.reply(if (call.method == "action") listOf(mapOf("ok" to ok)) else null)
        }
        // The Dart end of the same executor, so invokeMethod here reaches the native handler the
        // way a Dart call would.
        dart = MethodChannel(executor.dartSide, "atg/native_calendar")
        call("present", mapOf("snapshot" to snapshot))
        if (!sheet) return
        // The first test shows that this call stays unanswered while the sheet is open and gets
        // its reply only on closing.
        call("presentSetGrid", mapOf("day" to 20438, "groupKey" to "g2"))
        // The pager lays its pages out as the window draws.
        val window = activity.window.decorView
        // An offscreen bitmap the size of the decor view is enough, since nothing reads the
        // pixels.
        window.draw(Canvas(Bitmap.createBitmap(window.width, window.height, Bitmap.Config.ARGB_8888)))
        idle(300)
    }

    @After
    fun close() {
        // Takes the activity through pause, stop and destroy. The second of idling then lets
        // callbacks posted on the way down run inside this test.
        controller.pause().stop().destroy()
        idle(1000)
    }

    /**
     * notImplemented records nothing, so such a call leaves no trace in replies.
     */
    private fun call(method: String, arguments: Any?) {
        dart.invokeMethod(method, arguments, object : MethodChannel.Result {
            override fun success(result: Any?) { replies += "$method $result" }
            override fun error(code: String, message: String?, details: Any?) { replies += "$method error $code" }
            override fun notImplemented() {}
        })
        idle(500)
    }

    private fun idle(ms: Long) {
        // State written by effects during a step is applied in the next round.
        repeat(5) {
            Snapshot.sendApplyNotifications()
            // Five rounds of ms / 5 each. For example, idle(300) gives five 60 ms steps, and
            // idle(16) gives five 3 ms steps, 15 ms in all, because of integer division.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms / 5))
        }
    }

    /**
     * Depth-first, each parent before its children, produced lazily.
     */
    private fun views(view: View): Sequence<View> = sequence {
        yield(view)
        if (view is ViewGroup) for (i in 0 until view.childCount) yieldAll(views(view.getChildAt(i)))
    }

    /**
     * Treats the last ComposeView child of the content frame as the screen on top. last() throws
     * if there is none.
     */
    private fun overlay(): ComposeView = activity.findViewById<ViewGroup>(android.R.id.content)!!.let { content ->
        (0 until content.childCount).map { content.getChildAt(it) }.filterIsInstance<ComposeView>().last()
    }

    /**
     * Merged nodes (the true argument) from every Compose root under the overlay, including ones
     * nested in inner views.
     */
    private fun nodes(): List<SemanticsNode> = views(overlay())
        .filterIsInstance<RootForTest>().flatMap { it.semanticsOwner.getAllSemanticsNodes(true) }.toList()

    // A clickable node showing [label] first (a text field rather than its column's header).
    private fun node(label: String): SemanticsNode? {
        // A node matches on a content description containing [label], on any Text entry equal to
        // it, or on an editable field whose text equals it.
        val matching = nodes().filter { node ->
            node.config.getOrNull(SemanticsProperties.ContentDescription)?.contains(label) == true ||
                node.config.getOrNull(SemanticsProperties.Text)?.any { it.text == label } == true ||
                node.config.getOrNull(SemanticsProperties.EditableText)?.text == label
        }
        // Falls back to a non-clickable match so shows() can find plain text as well. Returns null
        // when nothing matches.
        return matching.firstOrNull { it.config.getOrNull(SemanticsActions.OnClick) != null } ?: matching.firstOrNull()
    }

    private fun tap(label: String) {
        var node = node(label)
        // Climbs to the nearest clickable ancestor, since a label usually sits inside the
        // clickable row or button.
        while (node != null && node.config.getOrNull(SemanticsActions.OnClick) == null) node = node.parent
        // Throws when nothing matched or nothing above it is clickable, so a tap that cannot
        // happen fails the test there.
        node!!.config[SemanticsActions.OnClick].action!!.invoke()
        idle(100)
    }

    private fun type(text: String) {
        // A field must have been tapped first. first() throws when no node has focus.
        val field = nodes().first { it.config.getOrNull(SemanticsProperties.Focused) == true }
        field.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))
        idle(100)
    }

    private fun shows(label: String) = node(label) != null

    // Long-presses the row showing [from] and drags it, in four moves, [part] of the way to the middle of the row
    // showing [to].
    private fun drag(from: String, to: String, part: Float = 1f) {
        val view = overlay()
        val start = node(from)!!.boundsInRoot.center
        // Only y is used later. With part 0.25, the end lies a quarter of the way from the source
        // row's center to the target's.
        val end = start + (node(to)!!.boundsInRoot.center - start) * part
        val down = SystemClock.uptimeMillis()
        // Every event shares the down time and the start x, so the gesture is purely vertical.
        fun touch(action: Int, y: Float) {
            view.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, start.x, y, 0))
        }
        touch(MotionEvent.ACTION_DOWN, start.y)
        // The long-press timeout runs on the real clock.
        repeat(8) {
            // Eight rounds hold the press for about 800 ms of real time before any move.
            Thread.sleep(100)
            idle(100)
        }
        for (step in 1..4) {
            // Four equal steps. For a 200 px gap, each move advances 50 px, with a frame's worth
            // of idle after it.
            touch(MotionEvent.ACTION_MOVE, start.y + (end.y - start.y) * step / 4)
            idle(16)
        }
        touch(MotionEvent.ACTION_UP, end.y)
        idle(100)
    }

    /**
     * Row top in root coordinates, used to compare the on-screen order after a drag.
     */
    private fun top(label: String) = node(label)!!.boundsInRoot.top

    /**
     * Renders each action as its type and payload map, for example toggleTimer {day=20438,
     * groupKey=g2}.
     */
    private fun sent() = actions.map { "${it["actionType"]} ${it["payload"]}" }

    @Test
    fun presentSetGridOpensTheGroupsPageItsTimerReachesDartAndClosingAnswers() {
        open(snapshot())
        // Three taps send three actions in order. Only the feedback's Open in chat carries the
        // message id m7.
        tap("Start timer")
        tap("Open in chat")
        tap("Coach chat")
        assertEquals(
            listOf(
                "toggleTimer {day=20438, groupKey=g2}",
                "openCoachChat {messageId=m7, day=20438}",
                "openCoachChat {day=20438}",
            ),
            sent(),
        )
        assertTrue(replies.none { it.startsWith("presentSetGrid") })
        // Back closes the sheet. That answers the pending presentSetGrid with null and removes the
        // timer button.
        activity.onBackPressedDispatcher.onBackPressed()
        idle(1000)
        assertEquals(listOf("presentSetGrid null"), replies.filter { it.startsWith("presentSetGrid") })
        assertTrue(!shows("Start timer"))
    }

    @Test
    fun theDemoVideoIsAMutedLoopingHlsPreviewOfItsPlaybackId() {
        open(snapshot())
        // The first PlayerView on the overlay. Its player must already be attached.
        val player = views(overlay()).filterIsInstance<PlayerView>().first().player!!
        // The stream URL is built from the page's playbackId. The player is muted and repeats its
        // single item.
        assertEquals("https://stream.mux.com/squatdemo.m3u8", player.currentMediaItem!!.localConfiguration!!.uri.toString())
        assertEquals(0f, player.volume)
        assertEquals(Player.REPEAT_MODE_ONE, player.repeatMode)
    }

    @Test
    fun aNoteIsSavedOnLeavingItsField() {
        open(snapshot())
        // Focuses the note of the week-old day. Moving focus to Reps is what sends the update,
        // keyed by that day and set s9.
        tap("Felt heavy")
        type("Felt heavy, knees in")
        tap("Reps")
        assertEquals(listOf("updateSet {day=20431, setId=s9, note=Felt heavy, knees in}"), sent())
    }

    @Test
    fun aBlankFieldSendsNothingAndWeightsAreRoundedToQuarterSteps() {
        open(snapshot())
        // Focuses today's first reps field, then leaves it empty by moving on.
        tap("Reps")
        // Left blank: the stored reps come back and nothing is sent.
        tap("Kilograms")
        assertTrue(shows("5"))
        // 82.6 rounded to the nearest quarter is 82.5. Set done takes focus away, so the weight
        // update is sent before the toggle.
        type("82.6")
        tap("Set done")
        assertEquals(
            listOf("updateSet {day=20438, setId=s1, weightInKg=82.5}", "toggleSet {day=20438, setId=s1}"),
            sent(),
        )
    }

    @Test
    fun poundsAreStoredAsKilograms() {
        open(snapshot(metric = false))
        assertTrue(shows("Pounds"))
        // 100 pounds are 45.359237 kg, and the payload carries 45.359.
        tap("Pounds")
        type("100")
        tap("Reps")
        assertEquals(listOf("updateSet {day=20438, setId=s1, weightInKg=45.359}"), sent())
    }

    @Test
    fun theSetCountNeverGoesBelowOne() {
        open(snapshot(sets = 1))
        // No new snapshot follows Add set, so the page still holds one set when Remove set is
        // tapped. The refusal message appears instead of a second action.
        tap("Add set")
        tap("Remove set")
        assertEquals(listOf("setSetCount {day=20438, groupKey=g2, count=2}"), sent())
        assertTrue(shows("Cannot delete final set"))
    }

    @Test
    fun aRemovedGroupHidesAtOnceAndShowsAgainWhenDartRefuses() {
        open(snapshot(), sheet = false)
        // Answered ok, so the row disappears without a new snapshot.
        tap("Remove Lunge")
        assertTrue(!shows("Lunge"))
        // From here Dart refuses. The second removal is still sent, but Squat comes back.
        ok = false
        tap("Remove Squat")
        assertEquals(
            listOf("removeGroup {day=20438, groupKey=g3}", "removeGroup {day=20438, groupKey=g2}"),
            sent(),
        )
        assertTrue(shows("Squat"))
    }

    @Test
    fun aGroupDraggedBelowTheNextMovesThereAndDartGetsTheMove() {
        open(snapshot(), sheet = false)
        // Moving the first row down past the second reports to=2, the index beyond the target.
        drag("Squat", "Lunge")
        assertEquals(listOf("reorder {day=20438, from=0, to=2}"), sent())
        assertTrue(top("Lunge") < top("Squat"))
    }

    @Test
    fun aGroupMovedUpTakesItsTargetIndexAndOneDroppedInPlaceSendsNothing() {
        open(snapshot(), sheet = false)
        // Moving up reports the target's own index, 0.
        drag("Lunge", "Squat")
        assertEquals(listOf("reorder {day=20438, from=1, to=0}"), sent())
        // Dart's next snapshot lists the new order; a drop in place then leaves it as it is.
        val reordered = snapshot() + ("workouts" to listOf(mapOf("day" to 20438, "name" to "Legs", "groups" to listOf(
            mapOf("groupKey" to "g3", "title" to "Lunge"), mapOf("groupKey" to "g2", "title" to "Squat")))))
        // Sent as Dart would after the move, so the list now reads Lunge, then Squat.
        call("snapshot", mapOf("snapshot" to reordered))
        // A quarter-way drag leaves Squat where it is, so sent() still holds only the earlier
        // reorder.
        drag("Squat", "Lunge", 0.25f)
        assertEquals(listOf("reorder {day=20438, from=1, to=0}"), sent())
        assertTrue(top("Lunge") < top("Squat"))
    }
}
