/*
 * Draws the workout calendar from the WorkoutSessionState that LocalCalendarState provides, and
 * sends user actions back to that state. Screens read the state through currentState, so each
 * change to its version counter redraws them. CalendarScreen stacks several layers in one Box: the
 * top bar, then the week pager, then either the menu or the selected day's groups. Above those
 * come the subscription lock, the Move-to-Today prompt, the exercise card and the timed notice.
 * Menu entries and buttons run MenuActionHandler with an integer kind, and day drags and row
 * reorders keep their progress in remembered state until the drop. The palette, font and icon
 * helpers and the smaller cards and sheet pieces are reused by other screens.
 */
package app.workout.ui

import android.content.res.AssetManager
import android.view.View
import androidx.compose.animation.core.animate
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectVerticalDragGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.layout.positionInRoot
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.action.ActionEnvelope
import kotlin.math.floor
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/** The calendar's state holder, as the screens read it. */
typealias NativeCalendarStore = WorkoutSessionState
typealias CalendarAction = ActionEnvelope
typealias CalendarActionType = ActionType
typealias DayDragState = NCDayDrag

/**
 * A static local, so reading it without a provider throws, and providing a different state redraws
 * the whole subtree under the provider instead of tracking single readers.
 */
val LocalCalendarState = staticCompositionLocalOf<WorkoutSessionState> { error("No calendar state") }

/** The calendar state's local under the name the compiled-form lambdas read. */
@JvmField val LocalProgramEvents = a1.u_2(LocalCalendarState)

/** The calendar state; reading it redraws the caller whenever the state changes. */
@Composable
fun currentState(): WorkoutSessionState {
    val state = LocalCalendarState.current
    // The value is discarded on purpose: the read alone subscribes the calling composable to the
    // version counter, so any bump redraws it.
    state.version.intValue
    return state
}

/** What the screens send from user gestures: day taps and camera haptics. */
class NativeEvents(val view: View) {
    /**
     * Only forwards the tap to the state; nothing here checks the lock or the current selection.
     */
    fun selectDay(state: WorkoutSessionState, day: Int) = state.selectDay(day)

    /**
     * Runs the haptic coroutine for a recorder state change, with the view wrapped so it can
     * perform the feedback.
     */
    suspend fun onCameraStateChanged(state: RecordingOutcome, recorder: CameraController) =
        hapticFeedbackCoroutine(state, recorder, PreviewViewHolder(view))
}

@Composable
fun rememberViewHelper(): NativeEvents {
    val view = LocalView.current
    // Keyed on the view, so one NativeEvents lives as long as the LocalView it wraps.
    return remember(view) { NativeEvents(view) }
}

/** The week pager's geometry, written on each composition, so a drag position maps to a day. */
class WeekPagerHandle {
    /**
     * These fields are plain vars, not snapshot state, so writing them while drawing triggers no
     * recomposition; dayAt reads whatever the last composition left.
     */
    var pagerState: PagerState? = null
    var firstWeekStart = 0
    var weekCount = 0
    var weekHeightPx = 0f
    var coordinates: LayoutCoordinates? = null

    /** The day under [position] (root coordinates) on the shown week, or null outside the pager. */
    fun dayAt(position: Offset): Int? {
        // A pager that has not been drawn yet has no state, so any position maps to no day.
        val pager = pagerState ?: return null
        // Only attached coordinates are used, because the root position of a detached layout
        // cannot be read.
        val frame = coordinates?.takeIf { it.isAttached } ?: return null
        val local = position - frame.positionInRoot()
        val width = frame.size.width.toFloat()
        // The width check avoids dividing by zero before the pager has been measured; positions
        // outside the frame on either axis give null.
        if (width <= 0f || local.x < 0f || local.x >= width || local.y < 0f || local.y >= frame.size.height) return null
        // Each of the seven columns is a seventh of the width. The clamp keeps a position at the
        // right edge, after float rounding, in the last column. Example: width 700 px and local x
        // 250 give floor(250 / 100) = column 2.
        val column = floor(local.x / (width / 7)).toInt().coerceIn(0, 6)
        // Weeks are consecutive runs of seven day indices from firstWeekStart. Example:
        // firstWeekStart 100, page 3 and column 2 give 100 + 21 + 2 = day 123.
        return firstWeekStart + pager.currentPage * 7 + column
    }
}

/** A packed colour of [NCPalette] as a Color. */
private fun ncColor(packed: Long): Color = Color(packed.toULong())

/** The calendar's colours on [NCPalette]: the surfaces of the dark or light theme. */
val NCPalette.isDark: Boolean get() = dark
/**
 * The palette's Long values are read as Compose Color's packed ULong form, not as ARGB ints, so
 * they pass straight through unchanged.
 */
fun NCPalette.background(): Color = ncColor(backgroundColor())
fun NCPalette.textColor(): Color = ncColor(NCPalette.DARK_PRIMARY)
/**
 * Secondary text is the only one of these helpers that switches on the theme here: the neutral
 * grey on dark, the darker grey on light.
 */
fun NCPalette.secondaryText(): Color = if (isDark) NCColors.neutral else NCColors.darkNeutral
fun NCPalette.monthStartColor(): Color = ncColor(secondaryContentColor())
fun NCPalette.selectedBackground(): Color = ncColor(NCPalette.LIGHT_SECONDARY)

/** The palette's fixed accents, the same in both themes. */
object NCColors {
    // Built once from the palette's fixed constants, so these stay the same whichever theme a
    // palette instance has.
    val accent = ncColor(NCPalette.DARK_ERROR)
    val pending = ncColor(NCPalette.LIGHT_ERROR)
    val neutral = ncColor(NCPalette.DARK_TERTIARY)
    val darkNeutral = ncColor(NCPalette.DARK_OUTLINE)
    val darkText = ncColor(NCPalette.DARK_SECONDARY)
}

/** Text styles in the app's font ([FontCache]) and the icon fonts from the Flutter assets. */
object AppFonts {
    /** Icon font set -> asset path; a set without a font draws its icons' text fallback. */
    val iconFontAssets: Map<String, String> = emptyMap()
    /**
     * Delegates to FontCache, so this is null until FontCache has been given an AssetManager.
     */
    val assets: AssetManager? get() = FontCache.assets
    /**
     * Icon font families cached per font set and optional weight, so each pair is built only once.
     */
    val iconFontCache = HashMap<Pair<String, Int?>, FontFamily>()

    /**
     * The size is repacked as a raw TextUnit: the high word 1 marks sp and the low 32 bits hold
     * the float's bits. So 15.sp arrives as sp 15, and any non-sp unit is read as sp with the same
     * number.
     */
    fun style(weight: Int, size: TextUnit): TextStyle =
        FontCache.createTextStyle(weight, (1L shl 32) or (size.value.toRawBits().toLong() and 0xFFFFFFFFL)).real
}

/** Icons of the calendar: the icon font's code point and the text drawn without the font. */
enum class AppIcon(val fontSet: String, val codepoint: Int, val fallback: String) {
    /**
     * Each icon names its font set and its code point there, plus a plain Unicode character that
     * is drawn in place of the glyph when that set has no font.
     */
    volumeOff("symbols", 0xE04F, "\u2715"),
    volumeUp("symbols", 0xE050, "\u266A"),
    timer("symbols", 0xE425, "\u25F7"),
    flashlightOff("symbols", 0xF00A, "\u25CB"),
    flashlightOn("symbols", 0xF00B, "\u25CF"),
    checkRounded("symbols", 0xE5CA, "\u2713"),
    pending("symbols", 0xEF64, "\u2022"),
    lock("symbols", 0xE897, "\u25A3"),
    minus("symbols", 0xE15B, "\u2212"),
    plus("symbols", 0xE145, "+"),
    close("symbols", 0xE5CD, "\u2715"),
    ;

    /**
     * ACTIVE is the same entry as checkRounded, not a separate icon.
     */
    companion object {
        /** The icon of an active (done) state. */
        val ACTIVE = checkRounded
    }
}

/** The menu's entries and the [MenuActionHandler] kind each one runs. */
private val menuEntries = listOf(
    "Back to today" to 10, "Clear days" to 11, "Reset days" to 12, "Repeat weekly" to 13,
    "Copy on move" to 14, "Add exercise" to 18, "Start workout" to 9, "Voice" to 8,
    "Settings" to 16, "Open in app" to 17, "Subscription" to 4, "Close" to 5,
)

/**
 * The calendar: undo, redo and the menu, the week pager, the selected day's groups to check off,
 * the subscription lock, the Move-to-Today prompt and the state's toast.
 */
@Composable
fun CalendarScreen(enabled: Boolean) {
    val state = currentState()
    val snapshot = state.snapshot
    // Rebuilt only when the dark-mode flag changes. With no snapshot yet, the screen starts dark.
    val palette = remember(snapshot?.isDarkMode) { NCPalette(snapshot?.isDarkMode ?: true) }
    // Remembered once for the screen's lifetime; the week pager fills in its geometry so day drags
    // can find the day under the finger.
    val handle = remember { WeekPagerHandle() }
    // Null means no day is being dragged; a new drag only starts from null.
    val drag = remember { mutableStateOf<DayDragState?>(null) }
    val view = LocalView.current
    var menuOpen by remember { mutableStateOf(false) }
    // Dark palettes use the fixed dark text colour; light ones use the palette's text colour.
    val text = if (palette.isDark) NCColors.darkText else palette.textColor()
    Box(Modifier.fillMaxSize().background(palette.background())) {
        Column(Modifier.fillMaxSize()) {
            Row(
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                modifier = Modifier.fillMaxWidth().padding(12.dp),
            ) {
                // Kinds 6 and 7 are undo and redo. The buttons are disabled while there is no
                // snapshot or the snapshot says there is nothing to undo or redo.
                menuButton("Undo", snapshot?.canUndo == true) { MenuActionHandler(state, 6).invoke() }
                menuButton("Redo", snapshot?.canRedo == true) { MenuActionHandler(state, 7).invoke() }
                Spacer(Modifier.weight(1f))
                // The label also serves as the press label, so it changes with the menu's state.
                menuButton(if (menuOpen) "Close menu" else "Menu", enabled) { menuOpen = !menuOpen }
            }
            // The pager reports drag starts, moves and ends. This screen keeps the drag in drag
            // and hands the drop to EndDayDragAction with the same state.
            weekPagerScreen(
                palette = palette,
                dragState = drag.value,
                handle = handle,
                interactive = enabled,
                onDayDragStart = { day, position ->
                    if (drag.value == null && !state.isLocked()) {
                        // Constant 0 is Android's long-press haptic, played when a day drag
                        // starts.
                        view.performHapticFeedback(0)
                        // The dragged day is selected first, so the groups shown below belong to
                        // the day being moved.
                        if (state.selectedDay != day) state.selectDay(day)
                        // The drag starts with no hover day; the first move fills it from
                        // handle.dayAt.
                        drag.value = NCDayDrag(day, position, null)
                    }
                },
                onDayDragMove = { position ->
                    drag.value?.let { drag.value = it.copy(location = position, hover = handle.dayAt(position)) }
                },
                onDayDragEnd = EndDayDragAction(state, drag),
                modifier = Modifier.fillMaxWidth().height(90.dp),
            )
            // The open menu takes the place of the day's groups; the two are never shown together.
            if (menuOpen) {
                Column(
                    verticalArrangement = Arrangement.spacedBy(6.dp),
                    modifier = Modifier.fillMaxWidth().padding(horizontal = 12.dp)
                        .background(palette.secondaryText().copy(alpha = 0.15f), RoundedCornerShape(12.dp)).padding(12.dp),
                ) {
                    for ((label, kind) in menuEntries) {
                        // Only the copy-on-move entry shows its setting, with a check mark while
                        // the snapshot has it on.
                        val shown = if (kind == 14 && snapshot?.copyOnMove == true) "$label \u2713" else label
                        Text(
                            shown,
                            style = AppFonts.style(500, 15.sp).copy(color = text),
                            modifier = Modifier.fillMaxWidth().ncPress(label) {
                                // The menu closes before the action runs, so an action that opens
                                // something else is not drawn under the menu.
                                menuOpen = false
                                MenuActionHandler(state, kind).invoke()
                            }.padding(vertical = 6.dp),
                        )
                    }
                }
            } else {
                dayGroups(palette, text)
            }
        }
        // Drawn after the column inside the same Box, so it lies above the calendar.
        if (state.isLocked()) {
            // Padding comes before the background, so the top 130 dp stay undimmed while the rest
            // is covered at 85% opacity.
            Column(
                horizontalAlignment = Alignment.CenterHorizontally,
                verticalArrangement = Arrangement.spacedBy(12.dp, Alignment.CenterVertically),
                modifier = Modifier.fillMaxSize().padding(top = 130.dp).background(palette.background().copy(alpha = 0.85f)),
            ) {
                iconGlyph(AppIcon.lock, 40f, text)
                Text("Subscribe to plan your workouts", style = AppFonts.style(600, 16.sp).copy(color = text))
                // Kind 4 is the same action as the menu's Subscription entry.
                menuButton("Subscribe", true) { MenuActionHandler(state, 4).invoke() }
            }
        }
        val prompt = state.pendingPrompt
        // Only the Move-to-Today prompt is drawn here; any other pending prompt leaves this screen
        // unchanged.
        if (prompt is MoveWorkoutPrompt) {
            // The same prompt instance goes back with the answer, so the state can tell which
            // question was answered.
            promptPanel(
                "Move to today?", "This workout is on a later day. Move it to today to check it off.",
                "Move to Today", "Not now", palette,
            ) { confirmed -> state.answerPrompt(prompt, confirmed) }
        }
        val recording = state.selectedItem
        // selectedItem is set by a group's "Send your form" button, which opens the card over the
        // calendar.
        if (recording != null) exerciseCard(recording)
        val notice = state.pendingNotice
        if (notice != null) {
            // Clears the notice after its duration unless a newer one replaced it.
            androidx.compose.runtime.LaunchedEffect(notice.id) { state.repository.invoke(notice.durationMs, DispatchAction(2, notice, state)) }
            Text(
                notice.text,
                style = AppFonts.style(600, 15.sp).copy(color = Color.White),
                modifier = Modifier
                    .align(if (notice.atBottom) Alignment.BottomCenter else Alignment.TopCenter)
                    .padding(24.dp)
                    .background(Color.Black.copy(alpha = 0.75f), RoundedCornerShape(12.dp))
                    .padding(horizontal = 16.dp, vertical = 10.dp),
            )
        }
    }
}

/** A question over the calendar with a confirming and a declining answer. */
@Composable
fun promptPanel(title: String, body: String, confirm: String, decline: String, palette: NCPalette, onAnswer: (Boolean) -> Unit) {
    val text = if (palette.isDark) NCColors.darkText else palette.textColor()
    // A 50% black scrim fills the screen behind the dialog card.
    Box(
        contentAlignment = Alignment.Center,
        modifier = Modifier.fillMaxSize().background(Color.Black.copy(alpha = 0.5f)).padding(24.dp),
    ) {
        Column(
            verticalArrangement = Arrangement.spacedBy(12.dp),
            modifier = Modifier.fillMaxWidth().background(palette.background(), RoundedCornerShape(16.dp)).padding(20.dp),
        ) {
            Text(title, style = AppFonts.style(700, 18.sp).copy(color = text))
            Text(body, style = AppFonts.style(400, 15.sp).copy(color = palette.secondaryText()))
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                // The spacer pushes both buttons to the end, with decline placed before confirm.
                Spacer(Modifier.weight(1f))
                menuButton(decline, true) { onAnswer(false) }
                menuButton(confirm, true) { onAnswer(true) }
            }
        }
    }
}

@Composable
private fun menuButton(label: String, enabled: Boolean, onClick: () -> Unit) {
    Text(
        label,
        style = AppFonts.style(600, 15.sp).copy(color = Color.Black),
        modifier = Modifier
            .alpha(if (enabled) 1f else 0.4f)
            .background(NCColors.accent, CircleShape)
            .ncPress(label, enabled) { onClick() }
            .padding(horizontal = 14.dp, vertical = 8.dp),
    )
}

/** The selected day's workout: a row per group that checks it off. */
@Composable
private fun dayGroups(palette: NCPalette, text: Color) {
    val state = currentState()
    // The day and its workout are read once per composition; a new selection redraws this whole
    // list through currentState.
    val day = state.selectedDay
    val workout = state.workoutFor(day)
    val view = LocalView.current
    Column(
        verticalArrangement = Arrangement.spacedBy(8.dp),
        modifier = Modifier.fillMaxWidth().verticalScroll(rememberScrollState()).padding(16.dp),
    ) {
        // The date is formatted relative to today's index.
        Text(
            CalendarDates.formatDate(day, state.todayDay()),
            style = AppFonts.style(700, 18.sp).copy(color = text),
        )
        // Column is inline, so this return leaves dayGroups: a missing workout or one with no
        // groups shows only the date and "Rest day".
        if (workout == null || workout.groups.isEmpty()) {
            Text("Rest day", style = AppFonts.style(400, 15.sp).copy(color = palette.secondaryText()))
            return
        }
        Text(workout.name ?: "Workout", style = AppFonts.style(600, 16.sp).copy(color = text))
        // A long-pressed group drags to another place; the drop sends reorder {day, from, to}. The
        // dropped order shows until the day's groups change.
        val order = remember(day) { androidx.compose.runtime.mutableStateOf<Any?>(null) }
        val draggedKey = remember(day) { androidx.compose.runtime.mutableStateOf<Any?>(null) }
        val dropped = remember(day) { androidx.compose.runtime.mutableStateOf<Any?>(null) }
        // All drag state is keyed on the day, so switching days drops any local order and any drag
        // that was in progress.
        val startIndex = remember(day) { a1.j0_2(0) }
        val origin = remember(day) { a1.i0_2(0f) }
        val shift = remember(day) { a1.i0_2(0f) }
        val translation = remember(day) { a1.i0_2(0f) }
        // The row height is kept outside the snapshot state: a write from layout would recompose the list.
        val rowHeight = remember { IntArray(1) }
        // A slot is one row plus the 8 dp gap of the column's spacing. Example: a 120 px row at
        // density 2.5 gives 120 + 20 = 140 px per swap step.
        val slot = rowHeight[0] + with(LocalDensity.current) { 8.dp.toPx() }
        LaunchedEffect(workout.groups) {
            // Once the state's groups differ from the list recorded at the drop, the local order
            // is cleared and the state's own order shows instead.
            if (dropped.value != null && dropped.value != workout.groups) {
                order.value = null
                dropped.value = null
            }
        }
        // order holds group keys. Keys whose group no longer exists are skipped, and with no local
        // order the state's list is shown as it is.
        val keys = order.value as List<*>?
        val shown = keys?.mapNotNull { key -> workout.groups.firstOrNull { it.groupKey == key } } ?: workout.groups
        // Keying each row by its group makes remembered values such as the row coordinates move
        // with the group when rows change places.
        for ((index, group) in shown.withIndex()) key(group.groupKey) {
            val holder = PreviewViewHolder(view)
            // rememberUpdatedState lets the drag callbacks, captured once by the gesture handler,
            // always call the lambdas from the latest composition, with the current index, list
            // and slot.
            val onStart by rememberUpdatedState(ReorderLambda(holder, shown, group, index, order, draggedKey, startIndex, origin, shift, translation))
            val onMove by rememberUpdatedState(DragSwapLambda(slot, holder, order, draggedKey, origin, shift, translation))
            // The drop receives a copy of the groups as they are in this composition, so later
            // changes to the state's list do not change what it compares against.
            val onDrop by rememberUpdatedState(ReorderDropAction(holder, ArrayList(workout.groups), state, workout, draggedKey, translation, order, startIndex, dropped))
            // Written on every layout pass without triggering recomposition; the drag modifier
            // reads it lazily to place the pointer.
            val coordinates = remember { arrayOfNulls<LayoutCoordinates>(1) }
            // Only the row whose key matches draggedKey is translated; all other rows are drawn in
            // place.
            Row(
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.spacedBy(12.dp),
                modifier = Modifier
                    .fillMaxWidth()
                    .onSizeChanged { rowHeight[0] = it.height }
                    .graphicsLayer { translationY = if (draggedKey.value == group.groupKey) translation.floatValue else 0f }
                    .onGloballyPositioned { coordinates[0] = it }
                    .dragGestureModifier(
                        !state.isLocked(), { coordinates[0] },
                        { onStart.invoke(w1.b_2(it.packedValue)) }, { onMove.invoke(w1.b_2(it.packedValue)) }, { onDrop.invoke() },
                    )
                    .background(palette.secondaryText().copy(alpha = 0.12f), RoundedCornerShape(10.dp))
                    .ncPress(if (group.completed) "Uncheck ${group.title}" else "Check off ${group.title}") {
                        // A tap toggles the group's completed flag for this day; the drag modifier
                        // before it handles long presses.
                        state.toggleGroup(day, group.groupKey)
                    }
                    .padding(12.dp),
            ) {
                statusDot(if (group.completed) NCColors.accent else palette.secondaryText(), group.completed, Modifier.size(18.dp))
                Column(Modifier.weight(1f)) {
                    Text(group.title, style = AppFonts.style(600, 15.sp).copy(color = text))
                    // An empty subtitle takes no line at all.
                    if (group.subtitle.isNotEmpty()) {
                        Text(group.subtitle, style = AppFonts.style(400, 13.sp).copy(color = palette.secondaryText()))
                    }
                }
                // The group's exercise takes a form video: the recorder opens over the calendar.
                val page = state.snapshot?.exercisePages?.firstOrNull { it.groupKey == group.groupKey && it.canSendInForm }
                // The button appears only when the snapshot has a page for this group that accepts
                // a form video.
                if (page != null) {
                    menuButton("Send your form", true) {
                        // The listener is notified right after the write, so the exercise card
                        // appears above the calendar.
                        state.selectedItem = page
                        state.notifyListener()
                    }
                }
                // Removing a group hides it at once; Dart gets removeGroup {day, groupKey}.
                Text(
                    "\u2715",
                    style = AppFonts.style(600, 16.sp).copy(color = palette.secondaryText()),
                    modifier = Modifier.ncPress("Remove ${group.title}") {
                        // Each press builds its own action with the current workout and group.
                        GroupRemoveAction(PreviewViewHolder(view), state, workout, group).invoke()
                    }.padding(6.dp),
                )
            }
        }
    }
}

/** A selectable surface in the palette's colours around [content]; a tap runs [onClick]. */
@Composable
fun ModalSheet(palette: NCPalette, selected: Boolean, onClick: () -> Any?, modifier: Modifier, content: @Composable () -> Unit) {
    // A selected surface is filled with the accent colour; an unselected one gets a faint tint of
    // the secondary text colour.
    Box(
        contentAlignment = Alignment.Center,
        modifier = modifier
            .background(if (selected) NCColors.accent else palette.secondaryText().copy(alpha = 0.15f), RoundedCornerShape(12.dp))
            .ncPress { onClick() }
            .padding(horizontal = 14.dp, vertical = 8.dp),
    ) { content() }
}

/** Group [number] of a day: its title and set count, a filled dot when [done], dimmed unless [enabled]. */
@Composable
fun ExerciseSetRow(palette: NCPalette, number: Int, group: NativeCalendarGroup, done: Boolean, enabled: Boolean) {
    // Title and set count share one row; a done group gets the accent dot, and a disabled row is
    // dimmed to 40%.
    val text = palette.textPrimary()
    Row(
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        modifier = Modifier.fillMaxWidth().alpha(if (enabled) 1f else 0.4f).padding(vertical = 6.dp),
    ) {
        statusDot(if (done) NCColors.accent else palette.secondaryText(), done, Modifier.size(18.dp))
        Text("$number. ${group.title}", style = AppFonts.style(600, 15.sp).copy(color = text), modifier = Modifier.weight(1f))
        Text("${group.setCount} sets", style = AppFonts.style(400, 13.sp).copy(color = palette.secondaryText()))
    }
}

/** A grey bar [width] dp wide that stands for text still loading. */
@Composable
fun SkeletonLoader(width: Float) {
    // The height is fixed at 16 dp; only the width varies.
    Box(Modifier.width(width.dp).height(16.dp).background(NCColors.neutral.copy(alpha = 0.2f), RoundedCornerShape(6.dp)))
}

/**
 * The [monthGrid] under [header], between [minHeight] and [maxHeight] dp tall. Dragging the handle
 * below it reports the vertical delta ([onSheetDrag]) and the release velocity ([onSheetRelease]) or
 * a cancel; the day cells drag like the week pager's. The grid writes its handle on [grid] and reports
 * its frame to [onGridPositioned].
 */
fun MonthCalendar(
    palette: NCPalette, minHeight: Float, maxHeight: Float, dragState: DayDragState?, grid: LayoutState,
    onSheetDrag: (Any?) -> Any?, onSheetRelease: (Any?) -> Any?, onSheetCancel: () -> Any?, rowHeight: Float,
    onGridPositioned: (Any?) -> Any?, header: @Composable () -> Unit, onDayDragStart: (Any?, Any?) -> Any?,
    onDayDragMove: (Any?) -> Any?, onDayDragEnd: () -> Any?, composer: androidx.compose.runtime.Composer, changed: Int,
) {
    // The composable body is wrapped in a lambda, so this entry point can run it with a Composer
    // it was handed.
    val content: @Composable () -> Unit = {
        monthCalendar(
            palette, minHeight, maxHeight, dragState, grid, onSheetDrag, onSheetRelease, onSheetCancel,
            onGridPositioned, header, onDayDragStart, onDayDragMove, onDayDragEnd,
        )
    }
    // The cast relies on a composable lambda being callable as a function of a Composer and a
    // changed-flags Int.
    @Suppress("UNCHECKED_CAST")
    (content as (androidx.compose.runtime.Composer, Int) -> Unit)(composer, changed)
}

@Composable
private fun monthCalendar(
    palette: NCPalette,
    minHeight: Float,
    maxHeight: Float,
    dragState: DayDragState?,
    grid: LayoutState,
    onSheetDrag: (Any?) -> Any?,
    onSheetRelease: (Any?) -> Any?,
    onSheetCancel: () -> Any?,
    onGridPositioned: (Any?) -> Any?,
    header: @Composable () -> Unit,
    onDayDragStart: (Any?, Any?) -> Any?,
    onDayDragMove: (Any?) -> Any?,
    onDayDragEnd: () -> Any?,
) {
    // Remembered so the samples of a handle drag survive recompositions during the drag.
    val tracker = remember { androidx.compose.ui.input.pointer.util.VelocityTracker() }
    Column(Modifier.fillMaxWidth().background(palette.background())) {
        header()
        monthGrid(
            palette, dragState, grid, true, { day, position -> onDayDragStart(day, position) }, { onDayDragMove(it) }, { onDayDragEnd() },
            Modifier.heightIn(minHeight.dp, maxHeight.dp).onGloballyPositioned {
                val origin = it.positionInRoot()
                onGridPositioned(NCRect(origin.x, origin.y, it.size.width.toFloat(), it.size.height.toFloat()))
            },
        )
        Box(
            contentAlignment = Alignment.Center,
            modifier = Modifier.fillMaxWidth().height(24.dp).pointerInput(Unit) {
                // A drag start clears old samples. Each move records the position before reporting
                // the delta, and the release passes the vertical velocity in pixels per second.
                detectVerticalDragGestures(
                    onDragStart = { tracker.resetTracking() },
                    onDragEnd = { onSheetRelease(tracker.calculateVelocity().y) },
                    onDragCancel = { onSheetCancel() },
                ) { change, delta ->
                    tracker.addPosition(change.uptimeMillis, change.position)
                    onSheetDrag(delta)
                }
            },
        ) {
            // The visible handle is a 36 by 4 dp bar inside a 24 dp tall touch strip.
            Box(Modifier.width(36.dp).height(4.dp).background(palette.secondaryText(), CircleShape))
        }
    }
}

/** The first day after today that has a workout: its date and name. */
@Composable
fun NextWorkoutCard(palette: NCPalette) {
    val state = currentState()
    val today = state.todayDay()
    // Only days after today whose workout has groups count. Example: today 100 and keys 99, 102
    // and 105, where 102 has no groups, give day 105.
    val day = state.snapshot?.workouts?.keys?.filter { it > today && state.workoutFor(it)?.groups?.isNotEmpty() == true }?.minOrNull()
    val text = palette.textPrimary()
    Column(
        verticalArrangement = Arrangement.spacedBy(4.dp),
        modifier = Modifier.fillMaxWidth().background(palette.card, RoundedCornerShape(12.dp)).padding(16.dp),
    ) {
        Text("Next workout", style = AppFonts.style(600, 13.sp).copy(color = palette.secondaryText()))
        // No snapshot or no such day shows the placeholder line.
        if (day == null) {
            Text("No workout planned", style = AppFonts.style(600, 16.sp).copy(color = text))
        } else {
            Text(state.workoutFor(day)?.name ?: "Workout", style = AppFonts.style(700, 16.sp).copy(color = text))
            Text(CalendarDates.formatDate(day, today), style = AppFonts.style(400, 14.sp).copy(color = palette.secondaryText()))
        }
    }
}

/** Undo and redo of the calendar's changes ([MenuActionHandler] kinds 6 and 7). */
@Composable
fun UndoRedoBar(palette: NCPalette, modifier: Modifier) {
    val state = currentState()
    Row(horizontalArrangement = Arrangement.spacedBy(8.dp), modifier = modifier.background(palette.background())) {
        menuButton("Undo", state.snapshot?.canUndo == true) { MenuActionHandler(state, 6).invoke() }
        menuButton("Redo", state.snapshot?.canRedo == true) { MenuActionHandler(state, 7).invoke() }
    }
}

/** The menu's day options: clear, reset and repeat weekly. */
@Composable
fun ResetOptions(palette: NCPalette, modifier: Modifier) {
    val state = currentState()
    Column(verticalArrangement = Arrangement.spacedBy(6.dp), modifier = modifier) {
        // Kinds 11 to 13 select the Clear days, Reset days and Repeat weekly entries, in the order
        // of the menu.
        for ((label, kind) in menuEntries.filter { it.second in 11..13 }) {
            Text(
                label,
                style = AppFonts.style(500, 15.sp).copy(color = palette.textPrimary()),
                modifier = Modifier.fillMaxWidth().ncPress(label) { MenuActionHandler(state, kind).invoke() }.padding(vertical = 6.dp),
            )
        }
    }
}

/**
 * Animates the sheet's [height] to [target] from [velocity], keeping the running animation in [job]
 * and its speed in [speed]; a haptic tick first when [haptic].
 */
fun toggleExpanded(
    host: PreviewViewHolder, scope: CoroutineScope, state: WorkoutSessionState, height: MutableFloatState,
    job: MutableState<Any?>, speed: MutableFloatState, target: Float, velocity: Float, haptic: Boolean,
) {
    // Constant 0 is Android's long-press haptic.
    if (haptic) host.view.performHapticFeedback(0)
    (job.value as? Job)?.cancel()
    // Any running animation is cancelled first, so two animations never write the height at once;
    // the new Job replaces it in job.
    job.value = scope.launch {
        // Starts from the current height with the release velocity, writing the value and the live
        // velocity on each frame.
        animate(height.floatValue, target, velocity) { value, current ->
            height.floatValue = value
            speed.floatValue = current
        }
        // Reached only when the animation finishes; a cancelled job throws out of animate before
        // the listener is notified.
        state.notifyListener()
    }
}

/** A round mark in the palette's colours: the accent when [selected], a faint one otherwise. */
@Composable
fun SelectionIndicator(palette: NCPalette, selected: Boolean, modifier: Modifier) {
    // An 8 dp dot: the accent when selected, the secondary text colour at 40% otherwise.
    Box(modifier.size(8.dp).background(if (selected) NCColors.accent else palette.secondaryText().copy(alpha = 0.4f), CircleShape))
}
