/*
 * Composes pieces of the calendar sheet in a ComposeView over MainActivity and checks which
 * actions they send toward Dart. show builds a fresh activity, records the action messages that
 * reach the engine's fallback, and builds a WorkoutSessionState from the snapshot with a
 * dispatcher on atg/native_calendar. It then provides that state to the content as
 * LocalCalendarState. start composes the sheet layout and dayList the day list. Nodes are found
 * through the semantics trees of the view's compose roots, then tapped through their click action
 * or dragged with touch events that wait on the real clock.
 */
package app.workout.ui

import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.unit.dp
import app.dispatch2.DispatchHolder
import callbacks.DismissAction
import com.selremex.clientapp.MainActivity
import dispatch.ActionDispatcher
import flutterchannel.Channel
import io.flutter.plugin.common.MethodCall
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/**
 * The calendar's sheet (TimerCardLayout): the week pager and the month grid below it, with the day
 * drag handlers, and the day list (TimerListBuilder); what they do reaches Dart on the calendar channel.
 */
@RunWith(RobolectricTestRunner::class)
class CalendarSheetTest {
    // Day 20438 is Saturday, December 20, 2025.
    private val snapshot = mapOf(
        "todayDay" to 20438, "selectedDay" to 20438, "isDarkMode" to true,
        "workouts" to listOf(
            mapOf("day" to 20441, "name" to "Legs", "groups" to listOf(mapOf("groupKey" to "g2", "title" to "Squat"))),
            mapOf("day" to 20438, "name" to "Pull", "groups" to listOf(
                mapOf("groupKey" to "g3", "title" to "Rows"), mapOf("groupKey" to "g4", "title" to "Curls"),
                mapOf("groupKey" to "g5", "title" to "Shrugs"),
            )),
        ),
    )

    /**
     * Set by show and torn down by close after each test, so every test must call show.
     */
    private lateinit var controller: ActivityController<MainActivity>
    private lateinit var view: ComposeView
    /**
     * Rebuilt by each show; tests change it through applySnapshot, openExercise and active.
     */
    private lateinit var state: WorkoutSessionState
    /**
     * Payloads of the action calls in the order Dart receives them; sent formats them.
     */
    private val actions = mutableListOf<Map<*, *>>()

    /** [content] over the activity, on a calendar state that sends its actions to Dart. */
    private fun show(day: Int = 20438, content: @Composable () -> Unit) {
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = controller.get()
        val executor = activity.flutterEngine!!.dartExecutor
        // Stands in for Dart: action calls are recorded and answered with one ok result, and any
        // other message gets a null reply.
        executor.dartFallback = { _, message, reply ->
            val call = message as MethodCall
            if (call.method == "action") actions += call.arguments as Map<*, *>
            reply.reply(if (call.method == "action") listOf(mapOf("ok" to true)) else null)
        }
        val dispatcher = ActionDispatcher(Channel(executor.binaryMessenger, "atg/native_calendar"), Handler(Looper.getMainLooper())) {}
        // The snapshot's selectedDay is replaced by day, so one snapshot serves every test.
        state = WorkoutSessionState(dispatcher, parseScreenState(snapshot + ("selectedDay" to day)), DismissAction(DispatchHolder(executor.binaryMessenger), 3))
        // Each update bumps the version counter, so Compose sees a state change.
        state.onUpdate = { state.version.intValue++ }
        view = ComposeView(activity)
        view.setContent { CompositionLocalProvider(LocalCalendarState provides state) { content() } }
        activity.addContentView(view, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        // Idles long enough for the first composition and layout.
        idle(300)
    }

    /** The sheet, open (the month grid) or closed (the week pager only). */
    @Suppress("UNCHECKED_CAST")
    private fun start(open: Boolean) {
        // The same grid instance goes to both TimerCardLayout and the move handler, so both work
        // on one cell layout.
        val grid = LayoutState()
        // One drag state shared by the start and move handlers, the end action and the layout,
        // which reads it as an NCDayDrag.
        val selection = androidx.compose.runtime.mutableStateOf<Any?>(null)
        show {
            BoxWithConstraints(Modifier.fillMaxSize()) {
                currentState()
                val scope = rememberCoroutineScope()
                val events = rememberViewHelper()
                val offset = remember { a1.i0_2(0f) }
                val anchor = remember { a1.i0_2(0f) }
                val job = remember { androidx.compose.runtime.mutableStateOf<Any?>(null) }
                // A progress of 1 shows the open month grid and 0 the closed week pager; the
                // trailing callbacks do nothing here.
                TimerCardLayout(
                    LocalDensity.current, NCPalette(true), selection.value as NCDayDrag?, grid, state,
                    StartDayDragHandler(scope, offset, anchor, selection, job, events, state) as (Any?, Any?) -> Unit,
                    MoveDayDragHandler(grid, events, selection) as (Any?) -> Unit,
                    EndDayDragAction(state, selection as MutableState<DayDragState?>),
                    if (open) 1f else 0f, maxWidth.value, {}, {}, {}, { _, _ -> },
                ).invoke(y0.u_2(this), a1.H_2(currentComposer), 0)
            }
        }
        // Sets active after the first composition, then calls notifyListener so the change is
        // announced.
        state.active = open
        state.notifyListener()
        idle(300)
    }

    @After
    fun close() {
        // Stops and destroys the activity; the long idle lets its pending work run before the next
        // test.
        controller.pause().stop().destroy()
        idle(1000)
    }

    private fun idle(ms: Long) {
        // Announces snapshot changes made outside composition first; otherwise the looper would
        // have no recomposition to run.
        Snapshot.sendApplyNotifications()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))
    }

    /**
     * Depth-first walk of the view tree, parents before children.
     */
    private fun views(view: View): Sequence<View> = sequence {
        yield(view)
        if (view is ViewGroup) for (i in 0 until view.childCount) yieldAll(views(view.getChildAt(i)))
    }

    /** Where the day cells whose label starts with [label] are drawn, top to bottom. */
    private fun cells(label: String): List<Rect> = views(view).filterIsInstance<RootForTest>()
        .flatMap { it.semanticsOwner.getAllSemanticsNodes(true) }
        .filter { node -> node.config.getOrNull(SemanticsProperties.ContentDescription)?.any { it.startsWith(label) } == true }
        .map { it.boundsInRoot }.sortedBy { it.top }.toList()

    /** A long press on [from], then a drag to [to] and the release there. */
    private fun drag(from: Rect, to: Rect) {
        // One down time shared by every event of the gesture, as MotionEvent expects for a single
        // touch stream.
        val down = SystemClock.uptimeMillis()
        fun touch(action: Int, x: Float, y: Float) {
            view.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, x, y, 0))
        }
        touch(MotionEvent.ACTION_DOWN, from.center.x, from.center.y)
        // The long-press timeout runs on the real clock.
        repeat(8) {
            // Eight rounds make 800 ms of real time, and each round idles the looper so the
            // long-press timer can fire.
            Thread.sleep(100)
            idle(100)
        }
        // A midpoint move with a frame after it, so the pointer reaches the target in steps.
        touch(MotionEvent.ACTION_MOVE, (from.center.x + to.center.x) / 2, (from.center.y + to.center.y) / 2)
        idle(16)
        touch(MotionEvent.ACTION_MOVE, to.center.x, to.center.y)
        idle(16)
        // The release lands on the target, where the drop is handled.
        touch(MotionEvent.ACTION_UP, to.center.x, to.center.y)
        idle(300)
    }

    /**
     * Each action as its type followed by its payload map, in Kotlin's map format.
     */
    private fun sent() = actions.map { "${it["actionType"]} ${it["payload"]}" }

    /** The day list of the selected day, its cards dragged by their long press. */
    private fun dayList(day: Int = 20438) = show(day) {
        currentState()
        val workout = state.workoutFor(state.selectedDay)
        // A day without a workout gives a null workout and no groups.
        val groups = workout?.groups ?: emptyList()
        val holder = PreviewViewHolder(LocalView.current)
        // 72 dp per card slot, in pixels for this density.
        val slot = with(LocalDensity.current) { 72.dp.toPx() }
        val draggedKey = remember { androidx.compose.runtime.mutableStateOf<Any?>(null) }
        val translation = remember { a1.i0_2(0f) }
        val dropped = remember { androidx.compose.runtime.mutableStateOf<Any?>(null) }
        val order = remember { androidx.compose.runtime.mutableStateOf<Any?>(null) }
        val startIndex = remember { a1.j0_2(0) }
        val origin = remember { a1.i0_2(0f) }
        val shift = remember { a1.i0_2(0f) }
        LazyColumn(Modifier.fillMaxSize()) {
            // Receives both the groups list and a separate ArrayList copy of it.
            TimerListBuilder(
                state, groups, workout, 8f, NCPalette(true), holder, slot, ArrayList(groups),
                draggedKey, translation, dropped, order, startIndex, origin, shift,
            ).invoke(A0.B_2(this))
        }
    }

    /**
     * The first node that has label as one of its content descriptions, or a text equal to it;
     * cells matches by prefix instead.
     */
    private fun node(label: String): SemanticsNode? = views(view).filterIsInstance<RootForTest>()
        .flatMap { it.semanticsOwner.getAllSemanticsNodes(true) }
        .firstOrNull { node ->
            node.config.getOrNull(SemanticsProperties.ContentDescription)?.contains(label) == true ||
                node.config.getOrNull(SemanticsProperties.Text)?.any { it.text == label } == true
        }

    private fun tap(label: String) {
        var node = node(label)
        // Climbs to the nearest ancestor with a click action; a label with no clickable ancestor
        // fails at the next line.
        while (node != null && node.config.getOrNull(SemanticsActions.OnClick) == null) node = node.parent
        node!!.config[SemanticsActions.OnClick].action!!.invoke()
        idle(300)
    }

    @Test
    fun theDayListsCardsCheckOffAndReorderTheirGroups() {
        dayList()
        // Tapping Rows sends toggleGroup for g3.
        tap("Rows")
        // Dropped on Curls: Rows goes below it, before the third group (index 2 of the list it left).
        drag(node("Rows")!!.boundsInRoot, node("Curls")!!.boundsInRoot)
        // The add button is found by its text.
        tap("+ Add exercise")
        assertEquals(
            listOf("toggleGroup {day=20438, groupKey=g3}", "reorder {day=20438, from=0, to=2}", "addExercise {day=20438}"),
            sent(),
        )
    }

    @Test
    fun aDayWithoutAWorkoutShowsARestDay() {
        // 20439 has no workout in the snapshot, which holds only 20438 and 20441.
        dayList(day = 20439)
        assertTrue(node("Rest day") != null)
    }

    @Test
    fun theDaySheetsOptionIsChosenByATapAndItsScrimClosesTheOpenExercise() {
        // The options only record their names, so the list shows which item a tap ran.
        val chosen = mutableListOf<String>()
        lateinit var progress: Animatable<Float, AnimationVector1D>
        show {
            currentState()
            val scope = rememberCoroutineScope()
            val focus = LocalFocusManager.current
            // Starts fully open; the scrim's close animates it to 0.
            progress = remember { Animatable(1f) }
            val options = listOf(NCSheetItem("Monday") { chosen += "Monday" }, NCSheetItem("Tuesday") { chosen += "Tuesday" })
            BoxWithConstraints(Modifier.fillMaxSize()) {
                DayListContent(
                    progress, object : v1.m_2, FocusManager by focus {}, scope, state, 24f, NCPalette(true), options,
                    DaySheetHeader(NCPalette.DARK_ERROR, "Days"),
                ).invoke(y0.u_2(this), a1.H_2(currentComposer), 0)
            }
        }
        // Opens an exercise so the scrim has one to close.
        state.openExercise("g3")
        tap("Tuesday")
        assertEquals(listOf("Tuesday"), chosen)

        // The scrim is the sheet's only clickable without a label.
        val scrim = views(view).filterIsInstance<RootForTest>().flatMap { it.semanticsOwner.getAllSemanticsNodes(true) }
            .first { it.config.getOrNull(SemanticsActions.OnClick) != null && it.config.getOrNull(SemanticsProperties.Text) == null }
        scrim.config[SemanticsActions.OnClick].action!!.invoke()
        // Gives the close animation time to finish before progress is read.
        idle(1000)
        assertEquals(0f, progress.value)
        assertEquals(null, state.openExerciseId)
    }

    @Test
    fun aDayDraggedOntoAnotherWeekOfTheMonthGridMovesItsWorkout() {
        start(open = true)
        // Tuesday the 23rd is in the week after the selected one, the 30th in the week after that.
        drag(cells("Tuesday, December 23").last(), cells("Tuesday, December 30").last())
        // The drag first selects its start day 20441, then moves it 7 days to 20448.
        assertEquals(listOf("selectDay {day=20441}", "moveSelected {from=20441, to=20448}"), sent())
    }

    @Test
    fun aDragFromTheClosedSheetsWeekOpensTheMonthGridAndTheLockStopsDrags() {
        start(open = false)
        val saturday = cells("Saturday, December 20").first()
        // Dropped on itself: the drag still opens the month grid.
        drag(saturday, saturday)
        assertTrue(state.active)
        // Dropped where it started: nothing moves.
        assertEquals(emptyList<String>(), sent())

        // The locked snapshot keeps selectedDay 20438, and the same drag that moved a workout now
        // sends nothing.
        state.applySnapshot(parseScreenState(snapshot + ("isLocked" to true))!!)
        idle(300)
        drag(cells("Tuesday, December 23").last(), cells("Tuesday, December 30").last())
        assertEquals(emptyList<String>(), sent())
    }

    @Test
    fun aWeekCellDragStartsFromTheDayItShowsAfterAnotherWeekIsSelected() {
        start(open = false)
        // In the first strip this Thursday cell is day 20436, two days before 20438.
        val thursday = cells("Thursday, December 18").first()
        val down = SystemClock.uptimeMillis()
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            // A down and up at the same point and time make a tap, which selects 20436.
            view.dispatchTouchEvent(MotionEvent.obtain(down, down, action, thursday.center.x, thursday.center.y, 0))
        }
        idle(300)
        // Selecting 20445 moves the strip a week on, so the cell at the same point now shows
        // 20443.
        state.applySnapshot(parseScreenState(snapshot + ("selectedDay" to 20445))!!)
        idle(300)
        // The strip now shows the week of the 27th: the same Thursday cell is the 25th.
        drag(thursday, thursday)
        // The drag starts from the shown day 20443 and ends on the same cell, so it only selects
        // that day.
        assertEquals(listOf("selectDay {day=20436}", "selectDay {day=20443}"), sent())
    }
}
