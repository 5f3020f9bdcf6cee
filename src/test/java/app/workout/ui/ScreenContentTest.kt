/*
 * Robolectric tests of the exercise screen content's drag handle. open() builds the main activity
 * and a WorkoutSessionState with exercise g2 open. It then composes ScreenContent inside a
 * full-size BoxWithConstraints, passing a focus object that counts clearFocus calls. Each test
 * finds the handle by its description and feeds touch sequences through the ComposeView at its
 * centre. It then checks openExerciseId and the clearFocus count. idle() interleaves snapshot
 * notifications with slices of looper time, so a gesture's state changes and animations advance
 * together.
 */
package app.workout.ui

import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.ViewGroup
import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.unit.dp
import app.dispatch2.DispatchHolder
import callbacks.DismissAction
import com.selremex.clientapp.MainActivity
import dispatch.ActionDispatcher
import flutterchannel.Channel
import functions.Thunk
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class ScreenContentTest {
    private lateinit var controller: ActivityController<MainActivity>
    private lateinit var view: ComposeView
    private lateinit var state: WorkoutSessionState
    /**
     * This counts clearFocus calls, and JUnit's new instance for each test restarts it at 0.
     */
    private var cleared = 0

    @Before
    fun open() {
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = controller.get()
        val messenger = activity.flutterEngine!!.dartExecutor.binaryMessenger
        state = WorkoutSessionState(
            ActionDispatcher(Channel(messenger, "screen_content_test"), Handler(Looper.getMainLooper()), Thunk { }),
            null, DismissAction(DispatchHolder(3), 3),
        )
        // The exercise is opened before composing, which matches the "g2" passed to ScreenContent,
        // so the content starts with it open.
        state.openExercise("g2")
        // Only clearFocus is observed here: it increments cleared. moveFocus returns false.
        val focus = object : v1.m_2 {
            override fun clearFocus(force: Boolean) { cleared++ }
            override fun moveFocus(focusDirection: FocusDirection) = false
        }
        view = ComposeView(activity)
        view.setContent {
            val scope = rememberCoroutineScope()
            // Progress starts at 1f and the offset at 0f, and the pager has zero pages.
            val progress = remember { Animatable(1f) }
            val offset = remember { Animatable(0f) }
            val pager = rememberPagerState { 0 }
            val density = LocalDensity.current
            BoxWithConstraints(Modifier.fillMaxSize()) {
                val content = ScreenContent(density, progress, offset, NCPalette(true), focus, 24.dp, state, scope, pager, emptyList(), "g2")
                @Suppress("UNCHECKED_CAST")
                (content as Function3<BoxWithConstraintsScope, Composer, Int, Unit>)(this, currentComposer, 0)
            }
        }
        activity.addContentView(view, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        idle(300)
    }

    @After
    fun close() {
        controller.pause().stop().destroy()
        idle(500)
    }

    private fun idle(ms: Long) {
        // The time is split into five slices. idle(16) runs five slices of 3 ms (16 / 5 in integer
        // division), 15 ms in all, and idle(300) runs five of 60 ms. State written in one slice is
        // published before the next.
        repeat(5) {
            Snapshot.sendApplyNotifications()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms / 5))
        }
    }

    /**
     * This takes the ComposeView's first child as the Compose root and finds the node whose
     * description list holds exactly "Drag handle"; it throws if there is none. boundsInRoot
     * coordinates match the ComposeView's own coordinates, which dispatchTouchEvent expects.
     */
    private fun handle(): Offset = (view.getChildAt(0) as RootForTest).semanticsOwner.getAllSemanticsNodes(true)
        .first { it.config.getOrNull(SemanticsProperties.ContentDescription)?.contains("Drag handle") == true }
        .boundsInRoot.center

    // Moves a finger from the handle's centre [dy] pixels down in steps, then lifts it.
    private fun drag(dy: Float) {
        val start = handle()
        // Every event shares this down time, which marks them as one gesture.
        val down = SystemClock.uptimeMillis()
        fun touch(action: Int, y: Float) {
            view.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, start.x, y, 0))
            idle(16)
        }
        touch(MotionEvent.ACTION_DOWN, start.y)
        // There are eight equal moves. For dy = 80 px the finger passes +10, +20 … +80, and each
        // event is followed by a 16 ms idle, about one frame.
        for (step in 1..8) touch(MotionEvent.ACTION_MOVE, start.y + dy * step / 8)
        touch(MotionEvent.ACTION_UP, start.y + dy)
        // This lets any closing animation started by the release run to its end before assertions.
        idle(500)
    }

    @Test
    fun tappingTheHandleClearsFocusAndClosesTheExercise() {
        // With dy 0 the finger never moves, so the sequence acts as a tap on the handle.
        drag(0f)
        assertNull(state.openExerciseId)
        assertEquals(1, cleared)
    }

    @Test
    fun onlyALongDragDownClosesTheExercise() {
        // Pixels per dp are used so the drag distances hold whatever the display density is.
        val dp = view.resources.displayMetrics.density
        drag(60 * dp)
        // A 60 dp drag leaves g2 open, and the 160 dp drag that follows closes it.
        assertEquals("g2", state.openExerciseId)
        drag(160 * dp)
        assertNull(state.openExerciseId)
    }
}
