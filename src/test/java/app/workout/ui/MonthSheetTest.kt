/*
 * Robolectric tests that compose calendar pieces inside the main activity and act on them through
 * the merged semantics tree. show() builds the activity and replaces the executor's dartFallback
 * so that each "action" call is recorded and answered with a one-element success list. It then
 * builds a WorkoutSessionState over the fixed snapshot and composes the given content under
 * LocalCalendarState. node(), tap() and sent() read and drive that tree. Each test has to call
 * show() first, because close() uses controller and the helpers use view, and both are only set
 * there.
 */
package app.workout.ui

import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import app.dispatch2.DispatchHolder
import callbacks.DismissAction
import com.selremex.clientapp.MainActivity
import dispatch.ActionDispatcher
import flutterchannel.Channel
import io.flutter.plugin.common.MethodCall
import kotlinx.coroutines.CoroutineScope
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
class MonthSheetTest {
    // Day 20438 is Saturday, December 20, 2025; 20439 the Sunday after it.
    private val snapshot = mapOf(
        "todayDay" to 20438, "selectedDay" to 20438, "isDarkMode" to true, "canUndo" to true,
        "workouts" to listOf(
            mapOf("day" to 20438, "name" to "Pull", "groups" to listOf(mapOf("groupKey" to "g3", "title" to "Rows"))),
            mapOf("day" to 20439, "name" to "Legs", "groups" to listOf(mapOf("groupKey" to "g2", "title" to "Squat"))),
        ),
    )
    /**
     * The Sunday cell's full description. node() tests the description list with contains, which
     * matches a whole entry and not a substring, so this text must match exactly.
     */
    private val sunday = "Sunday, December 21, 2025, workout, 0 percent done"

    /**
     * This is assigned in show(). A test that never calls show() fails in close() with an
     * uninitialized-property error.
     */
    private lateinit var controller: ActivityController<MainActivity>
    /**
     * These are the argument maps of "action" calls in arrival order. A new test instance starts
     * with an empty list.
     */
    private val actions = mutableListOf<Map<*, *>>()
    private lateinit var view: ComposeView
    /**
     * This is captured during composition so the second test can launch the offset coroutine in
     * the composition's own scope. It stays null until show() has composed once.
     */
    private var scope: CoroutineScope? = null

    /** The calendar's state over a snapshot, its actions going to Dart, and [content] drawn over it. */
    private fun show(content: @Composable () -> Unit): WorkoutSessionState {
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = controller.get()
        val executor = activity.flutterEngine!!.dartExecutor
        // Only "action" is recorded, and it gets back a list holding {ok=true}. Any other method
        // gets a null reply.
        executor.dartFallback = { _, message, reply ->
            val call = message as MethodCall
            if (call.method == "action") actions += call.arguments as Map<*, *>
            reply.reply(if (call.method == "action") listOf(mapOf("ok" to true)) else null)
        }
        val messenger = executor.binaryMessenger
        // The dispatcher sends on the calendar channel and posts through a main-looper handler.
        // The initial screen state is parsed from the same snapshot map the assertions rely on.
        val state = WorkoutSessionState(
            ActionDispatcher(Channel(messenger, "atg/native_calendar"), Handler(Looper.getMainLooper())) {},
            parseScreenState(snapshot), DismissAction(DispatchHolder(messenger), 3),
        )
        // Each update increments the version counter state, so anything that reads it is
        // invalidated after the session state changes.
        state.onUpdate = { state.version.intValue++ }
        view = ComposeView(activity)
        view.setContent {
            scope = rememberCoroutineScope()
            CompositionLocalProvider(LocalCalendarState provides state) { content() }
        }
        // Full-size layout params give the content real bounds, which test one later needs when it
        // checks grid.layout.width.
        activity.addContentView(view, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        // This lets the first composition, layout and semantics settle before any lookup.
        idle(300)
        return state
    }

    @After
    fun close() {
        // The activity lifecycle is driven to destroy, and then the looper is drained so no frame
        // stays scheduled.
        controller.pause().stop().destroy()
        idle(1000)
    }

    private fun idle(ms: Long) {
        // State written outside composition, such as state.active in the second test, is published
        // before the looper runs, so observers see it.
        Snapshot.sendApplyNotifications()
        // This advances the paused main looper's clock by ms and runs every task that comes due,
        // including frames and animations.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))
    }

    /** A compiled-form restart lambda drawn where the caller composes. */
    @Composable
    private fun draw(lambda: (Any?, Any?) -> Any?) = k1.f_2.composable<@Composable () -> Unit>(lambda)()

    /**
     * This is a depth-first, pre-order walk over the view tree, with the root first.
     */
    private fun views(root: View): Sequence<View> = sequence {
        yield(root)
        if (root is ViewGroup) for (i in 0 until root.childCount) yieldAll(views(root.getChildAt(i)))
    }

    /**
     * It searches every Compose root under view and returns the first node whose description list
     * holds label or whose text equals label. It returns null when none does.
     */
    private fun node(label: String): SemanticsNode? = views(view).filterIsInstance<RootForTest>()
        .flatMap { it.semanticsOwner.getAllSemanticsNodes(true) }.firstOrNull { node ->
            node.config.getOrNull(SemanticsProperties.ContentDescription)?.contains(label) == true ||
                node.config.getOrNull(SemanticsProperties.Text)?.any { it.text == label } == true
        }

    private fun tap(label: String) {
        var node = node(label)
        // Labels often sit on a child of the clickable element, so the loop climbs to the nearest
        // ancestor that has OnClick. If there is none, node ends null and the !! on the next line
        // fails the test.
        while (node != null && node.config.getOrNull(SemanticsActions.OnClick) == null) node = node.parent
        node!!.config[SemanticsActions.OnClick].action!!.invoke()
        idle(50)
    }

    /**
     * This formats each action as its type and payload map. For example, {actionType=selectDay,
     * payload={day=20439}} becomes "selectDay {day=20439}", and an empty payload gives "undo {}".
     */
    private fun sent() = actions.map { "${it["actionType"]} ${it["payload"]}" }

    @Test
    fun theMonthSheetShowsTheNextWorkoutAndSendsUndoAndDayTaps() {
        val palette = NCPalette(true)
        val grid = LayoutState()
        // These are no-op callbacks returning null, one shape for each function parameter the
        // scaffold lambda takes.
        val none = object : (Any?) -> Any? { override fun invoke(p1: Any?): Any? = null }
        val end = object : () -> Any? { override fun invoke(): Any? = null }
        val noDrag = object : (Any?, Any?) -> Any? { override fun invoke(p1: Any?, p2: Any?): Any? = null }
        val header = object : (Any?, Any?) -> Any? { override fun invoke(p1: Any?, p2: Any?): Any? = null }
        show {
            // The three pieces go in one Column so that a single Compose root holds all their
            // nodes. grid is handed to the third piece and read after composition.
            Column {
                draw(RecomposeDispatcher(palette, q1.q_2.of(Modifier), 0, 1))
                draw(MultiVariantLambda(palette, 0, 2))
                draw(ScaffoldContentLambda(palette, 0f, 400f, null, grid, none, none, end, 48f, none, header, noDrag, none, end, 0))
            }
        }
        // Legs is the workout on 20439, the day after the selected one, so finding it checks that
        // the next workout is shown.
        assertTrue(node("Legs") != null)
        tap("Undo")
        tap(sunday)
        // The taps run in order, and the list comparison is order-sensitive.
        assertEquals(listOf("undo {}", "selectDay {day=20439}"), sent())
        // The grid's rows of weeks from its first day cover December 2025 (days 20419 to 20449).
        assertTrue(grid.start <= 20419 && grid.start + grid.end * 7 - 1 >= 20449)
        assertTrue(grid.layout.width > 0f)
    }

    @Test
    fun theSheetHeightFollowsTheActiveStateUnlessAScrollIsPending() {
        // Nothing is composed. show() is called only for the state and the captured scope.
        val state = show {}
        val height = a1.i0_2(0f)
        val speed = a1.i0_2(0f)
        val scroll = androidx.compose.runtime.mutableStateOf<Any?>(null)
        val holder = PreviewViewHolder(view)
        // Each call builds a fresh AdjustOffsetCoroutine over the current state and scroll values,
        // runs it in the captured scope, and then idles 1000 ms so any animation it starts can
        // finish.
        fun adjust() {
            AdjustOffsetCoroutine(state, scroll, height, holder, scope!!, androidx.compose.runtime.mutableStateOf<Any?>(null), speed, null).invoke(scope, null)
            idle(1000)
        }
        // When active is set and no scroll is pending, the height is expected to go to 330.
        state.active = true
        adjust()
        assertEquals(330f, height.floatValue)
        // A pending scroll leaves the height where it is.
        state.active = false
        scroll.value = 12f
        adjust()
        assertEquals(330f, height.floatValue)
        // With the scroll cleared and the state inactive, the height is expected to fall to 0.
        scroll.value = null
        adjust()
        assertEquals(0f, height.floatValue)
    }
}
