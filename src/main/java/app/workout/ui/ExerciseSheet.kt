package app.workout.ui

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.view.View
import androidx.compose.foundation.Canvas
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import app.action.ActionEnvelope
import java.net.URL
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/*
 * The names the exercise sheet (ChatSections.kt, WorkoutDialogs.kt) reads for the calendar's
 * classes: the palette, fonts, icons, the state holder, the snapshot's pages, sets and history.
 */

typealias NCType = AppFonts
typealias AppText = AppFonts
typealias NCIcon = AppIcon
typealias WorkoutViewModel = WorkoutSessionState
typealias WorkoutSet = NativeCalendarSet
typealias NativeExerciseHistorySet = NativeCalendarSet
typealias Banner = NativeCalendarToast
typealias BannerStyle = ErrorKind
typealias WorkoutField = SetField
typealias PlaybackState = NativeExerciseTimer
typealias PlaybackStatus = ExerciseTimerState
typealias ReloadCoroutine = AppIcon

fun AppFonts.font(weight: Int, size: TextUnit): TextStyle = style(weight, size)

val NCPalette.text: Color get() = textPrimary()
val NCPalette.textSecondary: Color get() = secondaryText()
val NCPalette.surface: Color get() = background()
val NCPalette.card: Color get() = if (isDark) Color(0xFF1E293B) else Color.White
fun NCPalette.textPrimary(): Color = if (isDark) NCColors.darkText else textColor()
fun NCPalette.textSecondary(): Color = secondaryText()
fun NCPalette.surface(): Color = background()
fun NCPalette.dialogBackground(): Color = card
fun NCPalette.contrast(): Color = if (isDark) selectedBackground() else Color(0xFFF8FAFC)

val NCColors.Accent: Color get() = accent
val NCColors.AccentEnd: Color get() = Color(NCPalette.LIGHT_TERTIARY.toULong())
@get:JvmName("accentEndLower")
val NCColors.accentEnd: Color get() = AccentEnd
val NCColors.Muted: Color get() = neutral
@get:JvmName("mutedLower")
val NCColors.muted: Color get() = neutral
val NCColors.control: Color get() = neutral
val NCColors.Outline: Color get() = darkNeutral
val NCColors.LockActive: Color get() = Color(NCPalette.DARK_SURFACE.toULong())
val NCColors.ChatCardDark: Color get() = Color(0xFF1E293B)
val NCColors.LightSurface: Color get() = darkText
val NCColors.highlight: Color get() = Color(NCPalette.LIGHT_OUTLINE.toULong())
val NCColors.warning: Color get() = Color(NCPalette.LIGHT_SURFACE.toULong())
val NCColors.trackDark: Color get() = Color(NCPalette.LIGHT_SECONDARY.toULong())
val NCColors.trackLight: Color get() = darkText

val NativeCalendarToast.key: String get() = id
val NativeCalendarToast.style: ErrorKind get() = border
val NativeCalendarToast.centered: Boolean get() = atBottom

fun Modifier.semanticClickable(label: String? = null, enabled: Boolean = true, onClick: () -> Unit): Modifier =
    ncPress(label, enabled, onClick)

/** A move the user confirms in a dialog first; its helpers are reached through its name. */
sealed class PendingMove {
    abstract val prompt: Prompt

    companion object {
        fun accessibleClickable(role: Int, onClick: () -> Unit, label: String, modifier: Modifier, merge: Boolean): Modifier =
            modifier.ncPress(label, true, onClick)

        @Composable
        fun CheckMark(stroke: Dp, color: Color, modifier: Modifier) = checkMark(stroke, color, modifier)

        @Composable
        fun IconGlyph(icon: AppIcon, size: Dp, color: Color) = iconGlyph(icon, size.value, color)

        fun formatWeight(weightInKg: Double?, useKg: Boolean): String = app.workout.ui.formatWeight(weightInKg, useKg)

        fun formatDuration(seconds: Int): String = app.workout.ui.formatDuration(seconds)
    }
}

/** The Move-to-Today prompt of a later day's workout. */
class MoveToToday(override val prompt: MoveWorkoutPrompt) : PendingMove() {
    val day: Int get() = prompt.day
}

/** The overwrite prompt of a move onto [days] that have workouts. */
class ReplaceWorkouts(override val prompt: ConfirmPrompt, val days: List<Int>) : PendingMove()

fun WorkoutSessionState.cancelPendingMove(move: PendingMove) = answerPrompt(move.prompt, false)

fun WorkoutSessionState.moveWorkoutToToday(move: MoveToToday) = answerPrompt(move.prompt, true)

fun WorkoutSessionState.replaceWorkouts(move: ReplaceWorkouts) = answerPrompt(move.prompt, true)

fun WorkoutSessionState.onBannerShown(banner: Banner) {
    pendingNotice = banner
}

fun WorkoutSessionState.dismissBanner(banner: Banner) {
    if (pendingNotice == banner) pendingNotice = null
    notifyListener()
}

@Composable
fun IconGlyph(icon: AppIcon, size: Dp, color: Color) = iconGlyph(icon, size.value, color)

/** An icon in a packed colour (an [NCPalette] colour). */
@Composable
fun iconLabel(icon: AppIcon, size: Dp, color: Long) = iconGlyph(icon, size.value, Color(color.toULong()))

val NativeExerciseHistoryDay.daysAgo: Int get() = day
val NativeExerciseHistoryDay.notes: List<NativeCalendarSet> get() = sets
val NativeExerciseHistoryDay.isEarlier: Boolean get() = noteOnly
fun NativeExerciseHistoryDay.key(): String = key

/** Pins or unpins the day's note set (`updateSet {day, setId, isPinned}`). */
fun WorkoutSessionState.togglePin(group: NativeExerciseHistoryDay, set: NativeCalendarSet) =
    dispatchAction(
        ActionEnvelope(ActionType.updateSet, mapOf("day" to group.day, "setId" to set.id, "isPinned" to !set.isPinned)),
        "pin:${group.day}:${set.id}",
    )

@Composable
fun CheckMark(color: Color, modifier: Modifier) = checkMark(2.dp, color, modifier)

@Composable
private fun checkMark(stroke: Dp, color: Color, modifier: Modifier) {
    Canvas(modifier) {
        val path = Path().apply {
            moveTo(size.width * 0.1f, size.height * 0.55f)
            lineTo(size.width * 0.4f, size.height * 0.85f)
            lineTo(size.width * 0.9f, size.height * 0.2f)
        }
        drawPath(path, color, style = Stroke(width = stroke.toPx()))
    }
}

/** Column weights and start paddings (dp) of the reps, time and weight columns of a set row. */
object SetColumns {
    val weights = floatArrayOf(1f, 1f, 1.2f)
    val startPaddings = intArrayOf(20, 8, 8)
}

enum class SetField { reps, weight }

/** The view's haptic taps for the sheet's controls. */
class SheetHaptics(private val view: View) {
    fun tap() {
        view.performHapticFeedback(1)
    }

    fun onSetDoneChanged(done: Boolean) {
        view.performHapticFeedback(3)
    }
}

@Composable
fun rememberHaptics(): SheetHaptics {
    val view = LocalView.current
    return remember(view) { SheetHaptics(view) }
}

@Composable
fun rememberFeedback(): SheetHaptics = rememberHaptics()

@Composable
fun rememberAppViewModel(): WorkoutSessionState = currentState()

/** Reads the image at [url]; null when it cannot be read or decoded. */
suspend fun loadBitmap(url: String): Bitmap? = withContext(Dispatchers.IO) {
    try {
        URL(url).openStream().use { BitmapFactory.decodeStream(it) }
    } catch (e: Exception) {
        null
    }
}

// The exercise page under the names the sheet reads.
val NativeExercisePage.id: String get() = groupKey
val NativeExercisePage.name: String get() = title
val NativeExercisePage.description: String get() = instructions
val NativeExercisePage.lockLabel: String? get() = goal
val NativeExercisePage.isLocked: Boolean get() = hitGoal
val NativeExercisePage.streamPlaybackId: String? get() = playbackId
val NativeExercisePage.thumbnailPlaybackId: String? get() = playbackId
fun NativeExercisePage.aspectRatio(): Double = aspectRatioValue
val NativeExercisePage.formEnabled: Boolean get() = canSendInForm
val NativeExercisePage.formStatus: String get() = formTaskState
val NativeExercisePage.feedback: String? get() = feedbackText

val NativeExerciseTimer.endsAt: Double? get() = endEpochMs

val NativeCalendarSet.pinned: Boolean get() = isPinned
val NativeCalendarSet.isDone: Boolean get() = completed
val NativeCalendarSet.weight: Double? get() = weightInKg

val NativeCalendarWorkout.exercises: List<NativeCalendarGroup> get() = groups
val NativeCalendarGroup.id: String get() = groupKey

/** One exercise's sets on a day of the history. */
data class HistoryExercise(val exerciseId: String, val sets: List<NativeCalendarSet>)

/** A day of the history: the exercises with sets that day. */
data class HistoryDay(val exercises: List<HistoryExercise>)

/** What the sheet shows: the snapshot's exercise pages, their history by day and the settings. */
class ExerciseSheetPage(
    val exercises: List<NativeExercisePage>,
    val historyByDay: Map<Int, HistoryDay>,
    val usesMetric: Boolean,
    val coachChatEnabled: Boolean,
) {
    val useKilograms: Boolean get() = usesMetric
}

/** The pages' history merged by day, each day listing the exercises (by page id) with sets. */
fun historyByDay(pages: List<NativeExercisePage>): Map<Int, HistoryDay> {
    val days = LinkedHashMap<Int, MutableList<HistoryExercise>>()
    for (page in pages) {
        for ((day, sets) in page.history) {
            days.getOrPut(day) { ArrayList() }.add(HistoryExercise(page.id, sets))
        }
    }
    return days.mapValues { HistoryDay(it.value) }
}

val WorkoutSessionState.page: ExerciseSheetPage?
    get() = snapshot?.let { s ->
        ExerciseSheetPage(s.exercisePages, historyByDay(s.exercisePages), s.usesMetric, s.hasCoachingAccess)
    }

val WorkoutSessionState.settings: ExerciseSheetPage? get() = page

fun WorkoutSessionState.today(): Int = getToday()

fun WorkoutSessionState.referenceDate(): Int = getToday()

val WorkoutSessionState.openExerciseId: String? get() = lastSelectedId

/** A sheet over the exercise pages (the form recorder), which takes Back first. */
val WorkoutSessionState.activeSheet: NativeExercisePage? get() = selectedItem

fun WorkoutSessionState.openExercise(id: String) {
    lastSelectedId = id
    notifyListener()
}

fun WorkoutSessionState.closeExercise() {
    lastSelectedId = null
    notifyListener()
}

fun WorkoutSessionState.toggleTimer(page: NativeExercisePage) = PageActionRunner(this, page, 2).invoke()

fun WorkoutSessionState.openChat(page: NativeExercisePage) = PageActionRunner(this, page, 1).invoke()

fun WorkoutSessionState.sendForm(page: NativeExercisePage) = PageActionRunner(this, page, 0).invoke()

fun WorkoutSessionState.openCoachChat() = MenuActionHandler(this, 3).invoke()

fun WorkoutSessionState.openSubscriptionManagement() = MenuActionHandler(this, 4).invoke()

fun WorkoutSessionState.submitAction(action: ActionEnvelope, key: String) = dispatchAction(action, key)

fun WorkoutSessionState.workoutForDay(day: Int): NativeCalendarWorkout? = getGroupView(day)

fun WorkoutSessionState.updateSet(day: Int, setId: String, reps: Int? = null, seconds: Int? = null, weight: Double? = null) =
    editSet(day, setId, reps, seconds, weight)

fun WorkoutSessionState.addSet(day: Int, groupKey: String, setCount: Int) = setGroupSetCount(day, setCount + 1, groupKey)

fun WorkoutSessionState.removeSet(day: Int, groupKey: String, setCount: Int) = setGroupSetCount(day, setCount - 1, groupKey)

fun WorkoutSessionState.toggleSetDone(day: Int, setId: String) =
    dispatchAction(ActionEnvelope(ActionType.toggleSet, mapOf("day" to day, "setId" to setId)), "set:$day:$setId")

/** Saves [text] as the note of the day's first set (`updateSet {day, setId, note}`). */
fun WorkoutSessionState.saveNote(group: NativeExerciseHistoryDay, text: String) {
    val set = group.notes.firstOrNull() ?: return
    if (text == (set.note ?: "")) return
    dispatchAction(
        ActionEnvelope(ActionType.updateSet, mapOf("day" to group.day, "setId" to set.id, "note" to text)),
        "note:${group.day}:${set.id}",
    )
}

/**
 * A page's history, `[{day, sets: [{id, reps, seconds, weightInKg, completed, note, isPinned,
 * hasMedia}]}]`, by day. Entries without a numeric day and sets without an id are skipped.
 */
fun parseHistory(value: Any?): Map<Int, List<NativeCalendarSet>> {
    val days = LinkedHashMap<Int, List<NativeCalendarSet>>()
    for (raw in value.asList()) {
        val entry = raw as? Map<*, *> ?: continue
        val day = entry["day"].asInteger() ?: continue
        days[day] = entry["sets"].asList().mapNotNull { rawSet ->
            val set = rawSet as? Map<*, *> ?: return@mapNotNull null
            NativeCalendarSet(
                id = set["id"].asNonEmptyString() ?: return@mapNotNull null,
                reps = set["reps"].asInteger(),
                seconds = set["seconds"].asInteger(),
                weightInKg = set["weightInKg"].asDouble(),
                targetReps = set["targetReps"].asInteger(),
                targetMaxReps = set["targetMaxReps"].asInteger(),
                targetSeconds = set["targetSeconds"].asInteger(),
                completed = set["completed"].asBoolean(),
                note = set["note"].asNonEmptyString(),
                isPinned = set["isPinned"].asBoolean(),
                edited = set["edited"].asBoolean(),
                hasMedia = set["hasMedia"].asBoolean(),
            )
        }
    }
    return days
}

/** Whether the open exercise has a page the way a drag of [dx] points: right to an earlier one, left to a later one. */
fun isWithinRange(state: WorkoutSessionState, dx: Float): Boolean {
    val pages = state.page?.exercises ?: return false
    val index = pages.indexOfFirst { it.id == state.openExerciseId }
    return if (dx > 0) index > 0 else if (dx < 0) index in 0 until pages.size - 1 else true
}

val NativeExerciseTimer.status: ExerciseTimerState get() = state

/** A set field left: commits its text as the sheet's field does ([WorkoutDialogs.applyInputChange]). */
@Suppress("UNCHECKED_CAST")
fun onFieldBlur(
    viewModel: WorkoutSessionState, exerciseIndex: Int, useKg: Boolean, localReps: MutableState<Any>,
    currentSet: MutableState<Any>, localWeight: MutableState<Any>, field: SetField,
) = WorkoutDialogs.applyInputChange(
    viewModel, exerciseIndex, useKg, localReps as MutableState<String>, currentSet as State<WorkoutSet>,
    localWeight as MutableState<String>, field,
)
