/*
 * Draws the calendar overlay inside the Compose tree and keeps it in step with the controller.
 * Each time the controller bumps its version, the content reads the snapshot, the open dialog, the
 * toast and the held set-grid request again. A session state is built once from the first
 * snapshot, and later snapshots are pushed into it. A held set-grid request opens its group's
 * exercise sheet and is answered when that sheet closes.
 */
package composables

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.workout.ui.NCColors
import app.workout.ui.NCPalette
import app.workout.ui.CalendarScreen
import app.workout.ui.ErrorKind
import app.workout.ui.LocalCalendarState
import app.workout.ui.WorkoutSessionState
import app.workout.ui.parseScreenState
import app.workout.ui.promptPanel
import app.workout.ui.TabbedContent
import app.workout.ui.openExercise
import app.workout.ui.openExerciseId
import functions.Thunk
import calendar.OverwritePrompt
import app.dispatch2.DispatchHolder
import calendar.CalendarController
import runtime.ContentState

/**
 * Kind 13: the calendar overlay's content: the calendar screen over the snapshot's state, the
 * overwrite prompt and the toast. It redraws on each controller refresh, and once the content is
 * closing it closes the overlay and tells Dart.
 */
class ContentLambda(
    private val kind: Int,
    private val controller: CalendarController,
    private val contentState: ContentState,
    private val holder: DispatchHolder,
) : Function2<Composer, Int, Unit> {
    /**
     * Runs the composable body through its function form, passing on the composer this call was
     * given.
     */
    override fun invoke(composer: Composer, changed: Int) {
        val content: @Composable () -> Unit = { CalendarOverlay(controller, contentState, holder) }
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit)(composer, 1)
    }
}

@Composable
private fun CalendarOverlay(controller: CalendarController, contentState: ContentState, holder: DispatchHolder) {
    // Reading the version subscribes this scope to it, so every controller refresh recomposes and
    // reads the controller's fields again.
    controller.version.intValue
    val closing = contentState.closing.value
    // Keyed on closing, so the dismissal is launched only when the flag changes to true, not on
    // every recomposition.
    LaunchedEffect(closing) {
        if (closing) holder.dismissView(true, null)
    }
    val map = controller.snapshot
    // Built only on the first composition, so later snapshots reach it through the SideEffect
    // below. Its update hook bumps its own version so that its readers redraw. The controller's
    // backdrop is copied in only at this moment.
    val state = remember {
        WorkoutSessionState(controller.dispatcher, parseScreenState(map), controller.scheduler).also { created ->
            created.onUpdate = { created.version.intValue++ }
            created.pendingAction = controller.backdrop
        }
    }
    // A new snapshot from Dart replaces the shown one.
    SideEffect {
        // Runs after each composition. A snapshot that does not parse keeps the current one, and
        // an equal snapshot is not applied again.
        val parsed = parseScreenState(map)
        if (parsed != null && parsed != state.snapshot) state.applySnapshot(parsed)
    }
    CompositionLocalProvider(LocalCalendarState provides state) {
        // With no snapshot the overlay uses the dark scheme.
        MaterialTheme(colorScheme = if (state.snapshot?.isDarkMode ?: true) darkColorScheme() else lightColorScheme()) {
            Box(Modifier.fillMaxSize()) {
                CalendarScreen(true)
                // The exercise sheet over the calendar: presentSetGrid opens its group's page and
                // is answered when the sheet closes.
                TabbedContent(NCPalette(state.snapshot?.isDarkMode ?: true))
                val grid = controller.pendingGrid
                // Keyed on the request alone, so each request opens its group's page only once.
                LaunchedEffect(grid) { if (grid != null) state.openExercise(grid.groupKey) }
                // Checked again after each state update. Once no exercise is open, the request is
                // cleared before it is answered, so a later recomposition sees null and answers
                // nothing twice.
                LaunchedEffect(grid, state.version.intValue) {
                    if (grid != null && state.openExerciseId == null) {
                        controller.pendingGrid = null
                        controller.refresh()
                        (grid.callback as Thunk).invoke()
                    }
                }
                val dialog = controller.dialog
                // Only an overwrite prompt is drawn. For example, three conflicting days show "3
                // day(s) already have workouts", and either button passes its answer on through
                // closeDialog.
                if (dialog is OverwritePrompt) {
                    promptPanel(
                        "Replace workouts?", "${dialog.days.size} day(s) already have workouts. Replace them?",
                        "Replace", "Cancel", NCPalette(state.snapshot?.isDarkMode ?: true),
                    ) { confirmed -> controller.closeDialog(dialog, confirmed) }
                }
                val toast = controller.toast
                if (toast != null) {
                    val border = when (toast.border) {
                        ErrorKind.none -> Color.Transparent
                        ErrorKind.error -> NCColors.pending
                        ErrorKind.success -> NCColors.accent
                    }
                    // The outer 24dp padding keeps the toast away from the edge, and the inner
                    // padding spaces the text inside its dark rounded background.
                    Text(
                        toast.text,
                        color = Color.White,
                        modifier = Modifier
                            .align(if (toast.atBottom) Alignment.BottomCenter else Alignment.TopCenter)
                            .padding(24.dp)
                            .background(Color.Black.copy(alpha = 0.8f), RoundedCornerShape(12.dp))
                            .border(2.dp, border, RoundedCornerShape(12.dp))
                            .padding(horizontal = 16.dp, vertical = 10.dp),
                    )
                }
            }
        }
    }
}
