/*
 * Composes several picker composables in one setContent on a plain ComponentActivity. Their output
 * is found by walking every View under the decor view, gathering semantics nodes from each Compose
 * root and matching text or pane title. After each state change, apply notifications are sent and
 * the main looper is idled before checking again. Composable lambdas are cast to a plain
 * (Composer, Int) function so they can be passed where the composables take that form.
 */
package app.picker

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SelectableDates
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import app.internal.CalendarProvider
import components.PickerNavigator
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

// The date picker's compiled composables run on the real Compose runtime: a label shows its text only
// while it is not blank, content runs inside its box and frame, and the year picker's column carries its
// pane title over the years in range.
@OptIn(ExperimentalMaterial3Api::class)
@RunWith(RobolectricTestRunner::class)
class PickerComposablesTest {
    /**
     * Only built here; setup happens in the test, and tearDown takes it through pause, stop and
     * destroy.
     */
    private val controller = Robolectric.buildActivity(ComponentActivity::class.java)

    @After
    fun tearDown() {
        controller.pause().stop().destroy()
        // Gives work posted during teardown a second of looper time before the next test starts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000))
    }

    private fun idle() {
        // State written outside a composition schedules recomposition only after apply
        // notifications are sent; the 500 ms of looper time then lets frames run.
        Snapshot.sendApplyNotifications()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
    }

    /**
     * Depth-first walk that yields each view before its children.
     */
    private fun views(view: View): Sequence<View> = sequence {
        yield(view)
        if (view is ViewGroup) for (i in 0 until view.childCount) yieldAll(views(view.getChildAt(i)))
    }

    /**
     * Reads the merged semantics tree of every Compose root found.
     */
    private fun nodes(activity: ComponentActivity): List<SemanticsNode> =
        views(activity.window.decorView).filterIsInstance<RootForTest>()
            .flatMap { it.semanticsOwner.getAllSemanticsNodes(true) }.toList()

    /**
     * First node whose Text list has an entry exactly equal to the label, or null when none has.
     */
    private fun text(activity: ComponentActivity, label: String): SemanticsNode? = nodes(activity).firstOrNull { node ->
        node.config.getOrNull(SemanticsProperties.Text)?.any { it.text == label } == true
    }

    @Suppress("UNCHECKED_CAST")
    private fun compiled(body: @Composable () -> Unit): (Composer, Int) -> Unit = body as Any as (Composer, Int) -> Unit

    @Test
    fun thePickersComposablesShowTheirLabelsContentAndYears() {
        val activity = controller.setup().get()
        // The label state holds a string that is later blanked.
        val label: MutableState<*> = mutableStateOf<Any?>("Start date")
        // This second label's state holds a composable lambda rather than a string, so its content
        // is drawn independently of the blanking.
        val inner = mutableStateOf<Any?>(k1.f_2(composableLambdaInstance(3, true, compiled { Text("Inner") }), 2))
        val lead = compiled { Text("Lead") }
        val block = composableLambdaInstance(1, true, compiled { Text("Body") })
        val framed = composableLambdaInstance(2, true, compiled { Text("Framed") })
        val yearsShown = mutableStateOf<Any?>(true)
        activity.setContent {
            val composer = a1.H_2(currentComposer)
            TextLabelContent(label, 0).invoke(composer, 0)
            TextLabelContent(inner, 1).invoke(composer, 0)
            LabelComposable("12", PickerColors(), selected = false, enabled = true, bold = true).invoke(currentComposer, 0)
            ComposableBlock(lead, block, 4).invoke(currentComposer, 0)
            // Here there is no lead content, only the framed block.
            ComposableBlock(null, framed, 3).invoke(currentComposer, 0)
            val scope = rememberCoroutineScope()
            AnimatedVisibility(visible = true) {
                // With yearsShown true and a 2020..2030 range, the year column is drawn; the
                // assertions expect "2024" among its texts.
                ContentRenderer(
                    1717200000000L, yearsShown, scope, LazyListState(), 2020..2030, PickerNavigator(6),
                    object : SelectableDates {}, CalendarProvider(), PickerColors(),
                ).invoke(this, currentComposer, 0)
            }
        }
        idle()

        assertNotNull(text(activity, "Start date"))
        assertNotNull(text(activity, "Inner"))
        assertNotNull(text(activity, "Body"))
        assertNotNull(text(activity, "Framed"))
        val paneTitle = activity.getString(androidx.compose.material3.R.string.m3c_date_picker_year_picker_pane_title)
        // Exactly one node carries the year picker's pane title.
        assertEquals(1, nodes(activity).count { it.config.getOrNull(SemanticsProperties.PaneTitle) == paneTitle })
        assertNotNull(text(activity, "2024"))

        // A blank string hides the first label completely, with no node showing even the spaces,
        // while the lambda-backed label stays.
        Snapshot.withMutableSnapshot { (label as MutableState<Any?>).value = "  " }
        idle()
        assertNull(text(activity, "Start date"))
        assertNull(text(activity, "  "))
        assertNotNull(text(activity, "Inner"))
    }
}
