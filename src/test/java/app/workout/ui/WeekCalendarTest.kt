/*
 * Robolectric tests of the native calendar overlay as Dart drives it. start() launches the main
 * activity and replaces the executor's dartFallback, so each "action" sent toward Dart is recorded
 * and answered with a one-element list holding answer. It also opens a channel on the executor's
 * dartSide so that call() can invoke "present" and "snapshot". The overlay is the last ComposeView
 * in the content frame, and the lookup helpers read its merged semantics tree. Each test presents
 * a snapshot before any lookup and sets answer before the action whose reply it shapes. It then
 * compares sent() with the exact ordered list of actions.
 */
package app.workout.ui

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
import com.selremex.clientapp.MainActivity
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class WeekCalendarTest {
    // Day 20438 is Saturday, December 20, 2025; 20439 the Sunday after it.
    private val snapshot = mapOf(
        "todayDay" to 20438, "selectedDay" to 20438, "isDarkMode" to true,
        "workouts" to listOf(
            mapOf("day" to 20437, "name" to "Upper body", "isComplete" to true, "hasCompleted" to true, "completion" to 1.0,
                "groups" to listOf(mapOf("groupKey" to "g1", "title" to "Bench press", "completed" to true))),
            mapOf("day" to 20438, "name" to "Pull", "groups" to listOf(mapOf("groupKey" to "g3", "title" to "Rows"))),
            mapOf("day" to 20439, "name" to "Legs", "groups" to listOf(mapOf("groupKey" to "g2", "title" to "Squat"))),
        ),
    )
    /**
     * This must match one description entry exactly, because node() compares whole entries.
     */
    private val sunday = "Sunday, December 21, 2025, workout, 0 percent done"

    private lateinit var controller: ActivityController<MainActivity>
    /**
     * This is the channel on the executor's dartSide with the calendar's name, through which
     * call() invokes "present" and "snapshot".
     */
    private lateinit var dart: MethodChannel
    private val actions = mutableListOf<Map<*, *>>()
    /**
     * This is the reply body for every later action, success by default. Setting it before
     * "present" does not matter, because only "action" calls read it.
     */
    private var answer: Any? = mapOf("ok" to true)

    private fun start(): MainActivity {
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = controller.get()
        val executor = activity.flutterEngine!!.dartExecutor
        executor.dartFallback = { _, message, reply ->
            val call = message as MethodCall
            if (call.method == "action") actions += call.arguments as Map<*, *>
            reply.reply(if (call.method == "action") listOf(answer) else null)
        }
        dart = MethodChannel(executor.dartSide, "atg/native_calendar")
        return activity
    }

    // The looper is drained after each test: a Compose frame left scheduled stops the next test's
    // screens from redrawing.
    @After
    fun close() {
        controller.pause().stop().destroy()
        idle(1000)
    }

    private fun call(method: String, arguments: Any?) {
        // It invokes with no result callback and then gives the overlay 300 ms to redraw.
        dart.invokeMethod(method, arguments)
        idle(300)
    }

    // Compose's global snapshot observer runs on the first test's main looper only, so each test
    // sends the state changes on itself, as that observer does.
    private fun idle(ms: Long) {
        Snapshot.sendApplyNotifications()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))
    }

    /**
     * The overlay is taken as the last ComposeView child of the content frame. Both the !! and
     * last() throw when no overlay has been added.
     */
    private fun overlay(activity: MainActivity): ComposeView =
        activity.findViewById<ViewGroup>(android.R.id.content)!!.let { content ->
            (0 until content.childCount).map { content.getChildAt(it) }.filterIsInstance<ComposeView>().last()
        }

    private fun views(view: View): Sequence<View> = sequence {
        yield(view)
        if (view is ViewGroup) for (i in 0 until view.childCount) yieldAll(views(view.getChildAt(i)))
    }

    private fun nodes(activity: MainActivity): List<SemanticsNode> = views(overlay(activity))
        .filterIsInstance<RootForTest>().flatMap { it.semanticsOwner.getAllSemanticsNodes(true) }.toList()

    /**
     * The first node whose description list holds label, or whose text equals label, is returned,
     * and null if there is none.
     */
    private fun node(activity: MainActivity, label: String): SemanticsNode? = nodes(activity).firstOrNull { node ->
        node.config.getOrNull(SemanticsProperties.ContentDescription)?.contains(label) == true ||
            node.config.getOrNull(SemanticsProperties.Text)?.any { it.text == label } == true
    }

    private fun shows(activity: MainActivity, label: String) = node(activity, label) != null

    private fun tap(activity: MainActivity, label: String) {
        var node = node(activity, label)
        // This climbs to the nearest clickable ancestor, and it fails on !! if there is none.
        while (node != null && node.config.getOrNull(SemanticsActions.OnClick) == null) node = node.parent
        node!!.config[SemanticsActions.OnClick].action!!.invoke()
        idle(50)
    }

    /**
     * A node counts as enabled when it lacks the Disabled property. The label must exist, or the
     * !! throws.
     */
    private fun enabled(activity: MainActivity, label: String) =
        node(activity, label)!!.config.getOrNull(SemanticsProperties.Disabled) == null

    private fun sent() = actions.map { "${it["actionType"]} ${it["payload"]}" }

    @Test
    fun tappingADayAndCheckingOffAGroupSendTheirActionsToDart() {
        val activity = start()
        call("present", mapOf("snapshot" to snapshot))
        assertTrue(shows(activity, "Check off Rows"))

        tap(activity, "Check off Rows")
        // Shown as done at once, before Dart's next snapshot.
        assertTrue(shows(activity, "Uncheck Rows"))
        // Rows was 20438's only group, so checking it off makes today's cell read "workout done"
        // at once.
        tap(activity, "Saturday, December 20, 2025, today, workout done")
        tap(activity, sunday)
        // Tapping the day that is already selected adds no action, so only the toggle and the
        // Sunday selection are recorded.
        assertEquals(listOf("toggleGroup {day=20438, groupKey=g3}", "selectDay {day=20439}"), sent())
        assertTrue(shows(activity, "Check off Squat"))
    }

    @Test
    fun aFailedCheckOffShowsItsCodesMessageAndIsTakenBack() {
        val activity = start()
        // A "transport" failure with no message field should show the fixed message for that code.
        answer = mapOf("ok" to false, "code" to "transport")
        call("present", mapOf("snapshot" to snapshot))
        tap(activity, "Check off Rows")
        // This gives the failed reply time to reach the overlay and the check-off time to roll
        // back.
        idle(300)
        assertTrue(shows(activity, "Couldn't reach the app, so that change may not have saved. Check the day and try again."))
        assertTrue(shows(activity, "Check off Rows"))
        // The message goes after its three seconds.
        idle(3000)
        assertNull(node(activity, "Couldn't reach the app, so that change may not have saved. Check the day and try again."))
    }

    @Test
    fun errorCodesWithoutAMessageOfTheirOwnShowTheResultsMessageAndCancelledShowsNone() {
        val activity = start()
        call("present", mapOf("snapshot" to snapshot))
        // A "cancelled" failure is expected to show nothing, not even its own message.
        answer = mapOf("ok" to false, "code" to "cancelled", "message" to "Cancelled by Dart")
        tap(activity, "Check off Rows")
        idle(300)
        assertNull(node(activity, "Cancelled by Dart"))
        assertTrue(shows(activity, "Check off Rows"))

        // A "busy" failure shows the reply's own message.
        answer = mapOf("ok" to false, "code" to "busy", "message" to "Still saving")
        tap(activity, "Check off Rows")
        idle(300)
        assertTrue(shows(activity, "Still saving"))
    }

    @Test
    fun aSucceededCheckOffShowsUntilTheNextSnapshotsTurnAfterASecondAndAHalf() {
        val activity = start()
        call("present", mapOf("snapshot" to snapshot))
        tap(activity, "Check off Rows")
        // At 1000 ms the optimistic state still shows.
        idle(1000)
        assertTrue(shows(activity, "Uncheck Rows"))
        // This brings the total to 1600 ms, past the 1.5 s hold.
        idle(600)
        // Dart sent no snapshot with the group done, so the calendar shows it as the last one had it.
        assertTrue(shows(activity, "Check off Rows"))
    }

    @Test
    fun aNewSnapshotRedrawsAndUndoRedoFollowIt() {
        val activity = start()
        call("present", mapOf("snapshot" to snapshot))
        // The first snapshot has no canUndo key, so Undo starts disabled.
        assertEquals(false, enabled(activity, "Undo"))

        // Adding a map to snapshot replaces its canUndo and selectedDay keys. Selecting 20437
        // shows the completed Bench press group.
        call("snapshot", mapOf("snapshot" to snapshot + mapOf("canUndo" to true, "selectedDay" to 20437)))
        assertTrue(enabled(activity, "Undo"))
        assertEquals(false, enabled(activity, "Redo"))
        assertTrue(shows(activity, "Uncheck Bench press"))
        tap(activity, "Undo")
        assertEquals(listOf("undo {}"), sent())
    }

    @Test
    fun theMenusActionsReachDart() {
        val activity = start()
        call("present", mapOf("snapshot" to snapshot))
        // The menu is opened before each entry. The payloads show "Copy on move" being sent with
        // value=true.
        for (entry in listOf("Repeat weekly", "Copy on move")) {
            tap(activity, "Menu")
            tap(activity, entry)
        }
        assertEquals(listOf("repeatWeekly {}", "setCopyOnMove {value=true}"), sent())
    }

    @Test
    fun voiceOpensOverACopyOfTheCalendarSavedAsItsBackdrop() {
        val activity = start()
        call("present", mapOf("snapshot" to snapshot))
        tap(activity, "Menu")
        tap(activity, "Voice")
        // The copy is written on a thread of its own and handed back on the main thread.
        repeat(40) { if (actions.isEmpty()) { Thread.sleep(25); idle(25) } }
        assertEquals(listOf("openVoice"), actions.map { it["actionType"] })
        // single() also asserts that exactly one action was sent.
        val payload = actions.single()["payload"] as Map<*, *>
        assertEquals(20438, payload["day"])
        val backdrop = java.io.File(payload["backdrop"] as String)
        assertEquals(activity.cacheDir, backdrop.parentFile)
        // The name must be the fixed prefix, a 36-character run of hex digits and dashes as in a
        // UUID string, and .jpg.
        assertTrue(backdrop.name, backdrop.name.matches(Regex("native_calendar_voice_[0-9a-f-]{36}\\.jpg")))
        // A zero-length file would mean the copy was never written.
        assertTrue(backdrop.length() > 0)
    }

    @Test
    fun voiceStillOpensWhenTheBackdropCannotBeSaved() {
        val activity = start()
        call("present", mapOf("snapshot" to snapshot))
        // A file where the cache folder was: the copy cannot be written there.
        val cache = activity.cacheDir
        cache.deleteRecursively()
        // Deleting the folder and writing an empty file at its path leaves no directory to write
        // into.
        cache.writeText("")
        tap(activity, "Menu")
        tap(activity, "Voice")
        repeat(40) { if (actions.isEmpty()) { Thread.sleep(25); idle(25) } }
        // The payload holds only the day, with no backdrop key.
        assertEquals(listOf("openVoice {day=20438}"), sent())
    }

    @Test
    fun aLaterDaysGroupAsksToMoveItToTodayAndIsCheckedOffOnceMoved() {
        val activity = start()
        // Selecting 20439, the day after today, makes its groups belong to a later day.
        call("present", mapOf("snapshot" to snapshot + ("selectedDay" to 20439)))
        tap(activity, "Check off Squat")
        assertTrue(shows(activity, "Move to Today"))
        // The prompt alone sends nothing to Dart.
        assertEquals(emptyList<String>(), sent())

        tap(activity, "Not now")
        // "Not now" closes the prompt, and still nothing is sent.
        assertNull(node(activity, "Move to Today"))
        tap(activity, "Check off Squat")
        tap(activity, "Move to Today")
        // The move goes from the selected day to today without copying, and the toggle is held
        // back.
        assertEquals(listOf("moveWorkout {from=20439, to=20438, copy=false}"), sent())

        val moved = listOf(mapOf("day" to 20438, "name" to "Legs", "groups" to listOf(mapOf("groupKey" to "g2", "title" to "Squat"))))
        call("snapshot", mapOf("snapshot" to snapshot + mapOf("workouts" to moved, "selectedDay" to 20438)))
        // Once a snapshot shows Legs on 20438, the held toggle is sent with the new day.
        assertEquals("toggleGroup {day=20438, groupKey=g2}", sent().last())
    }

    @Test
    fun aRefusedMoveDropsTheCheckOffThatWaitedForIt() {
        val activity = start()
        // The "notFound" reply to moveWorkout is expected to drop the held toggle, even after a
        // snapshot shows the workout moved.
        answer = mapOf("ok" to false, "code" to "notFound")
        call("present", mapOf("snapshot" to snapshot + ("selectedDay" to 20439)))
        tap(activity, "Check off Squat")
        tap(activity, "Move to Today")
        val moved = listOf(mapOf("day" to 20438, "name" to "Legs", "groups" to listOf(mapOf("groupKey" to "g2", "title" to "Squat"))))
        call("snapshot", mapOf("snapshot" to snapshot + mapOf("workouts" to moved, "selectedDay" to 20438)))
        assertEquals(listOf("moveWorkout {from=20439, to=20438, copy=false}"), sent())
    }

    @Test
    fun draggingADayOntoAnotherMovesItsWorkoutAndTheLockStopsIt() {
        val activity = start()
        call("present", mapOf("snapshot" to snapshot))
        val view = overlay(activity)
        val from = node(activity, sunday)!!.boundsInRoot
        // The target is matched by prefix, because its full description carries more parts after
        // the date.
        val to = nodes(activity).first { node ->
            node.config.getOrNull(SemanticsProperties.ContentDescription)?.any { it.startsWith("Saturday, December 20") } == true
        }.boundsInRoot
        val down = SystemClock.uptimeMillis()
        // Unlike tap(), touch() does not idle, so each caller idles on its own.
        fun touch(action: Int, x: Float, y: Float) {
            view.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, x, y, 0))
        }
        touch(MotionEvent.ACTION_DOWN, from.center.x, from.center.y)
        // The long-press timeout runs on the real clock.
        repeat(8) {
            Thread.sleep(100)
            idle(100)
        }
        // Moving through the midpoint before reaching the target gives the drag an intermediate
        // position.
        touch(MotionEvent.ACTION_MOVE, (from.center.x + to.center.x) / 2, to.center.y)
        idle(16)
        touch(MotionEvent.ACTION_MOVE, to.center.x, to.center.y)
        idle(16)
        touch(MotionEvent.ACTION_UP, to.center.x, to.center.y)
        idle(50)
        // The long press first selects the Sunday and then the drop moves it.
        assertEquals(listOf("selectDay {day=20439}", "moveSelected {from=20439, to=20438}"), sent())

        // A locked snapshot is expected to show a Subscribe control.
        call("snapshot", mapOf("snapshot" to snapshot + ("isLocked" to true)))
        assertNotNull(node(activity, "Subscribe"))
        tap(activity, "Subscribe")
        // The payload carries 20439, the day selected by the drag, not the snapshot's selectedDay
        // of 20438.
        assertEquals("openSubscription {day=20439}", sent().last())
    }
}
