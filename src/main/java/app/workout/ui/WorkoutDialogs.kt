/*
 * Compose screens and dialogs for logging a workout: an exercise's list of set rows, a
 * minutes-and-seconds picker, a done checkbox, add and remove set controls, a lock overlay, a
 * confirmation for moving workouts, and a tap-to-dismiss banner. Each composable reads its data
 * from the view model returned by rememberAppViewModel and sends every edit back through calls
 * such as updateSet, toggleSetDone, addSet and removeSet. A set row keeps its reps and weight as
 * local text, and only writes them to the model when a field loses focus or the done checkbox is
 * tapped. SetHeaderRow and SetRow both take their column weights and start paddings from
 * SetColumns, so the headers line up with the values below them.
 */
package app.workout.ui

import android.view.HapticFeedbackConstants
import android.view.View
import android.widget.NumberPicker
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.CubicBezierEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.selected
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.compose.ui.window.Dialog
import common.ExerciseRef
import kotlin.math.abs
import kotlinx.coroutines.launch

/**
 * A stateless holder of composables and helpers. Apart from the easing value, all state lives in
 * remember slots inside each composable or in the view model.
 */
object WorkoutDialogs {

    /**
     * An easing curve used by ExerciseItem when it animates its vertical offset back to 0. Because
     * its first control point already reaches y = 1, the motion moves quickly at first and then
     * settles slowly at the end.
     */
    val greenColor = CubicBezierEasing(0.23f, 1.0f, 0.32f, 1.0f)

    /**
     * A round toggle whose look follows isDone and nothing else. The caller decides what a tap
     * does, and the new state only appears once isDone changes.
     */
    @Composable
    fun SetDoneCheckbox(
        isDone: Boolean,
        palette: NCPalette,
        modifier: Modifier,
        onClick: () -> Unit
    ) {
        // When done, the circle is filled with the accent colour at 20% alpha. Otherwise it is
        // see-through.
        val boxBg = if (isDone) NCColors.accent.copy(alpha = 0.2f) else Color.Transparent
        // The ring is accent-coloured when done and uses the palette's secondary text colour when
        // not.
        val boxBorder = if (isDone) NCColors.accent else palette.textSecondary()

        // Background and border are applied to the modifier before it goes into
        // accessibleClickable. The selected semantics let accessibility services read the done
        // state.
        Box(
            modifier = PendingMove.accessibleClickable(
                6,
                onClick,
                "Set done",
                modifier
                    .background(boxBg, CircleShape)
                    .border(2.dp, boxBorder, CircleShape),
                false
            ).semantics { selected = isDone },
            contentAlignment = Alignment.Center
        ) {
            if (isDone) {
                // The check mark is only drawn for a done set, sized 14.4 dp inside the circle.
                PendingMove.CheckMark(2.5.dp, NCColors.accent, Modifier.size(14.4.dp))
            }
        }
    }

    /**
     * Shows a dialog with two 0–59 wheels and reports the total seconds once, when OK is tapped.
     * Dismissing any other way calls only onDismiss and does not call onConfirm.
     */
    @Composable
    fun showDurationPicker(
        initialSeconds: Int,
        palette: NCPalette,
        onDismiss: () -> Unit,
        onConfirm: (Int) -> Unit
    ) {
        // Whole minutes wrapped into 0–59. For example, 3725 seconds gives 62 minutes, so the
        // wheel starts at 2.
        val min = remember { mutableStateOf((initialSeconds / 60) % 60) }
        // The leftover seconds: 3725 % 60 gives 5.
        val sec = remember { mutableStateOf(initialSeconds % 60) }
        // The OK handler always calls the newest onConfirm passed in, even if the dialog was
        // composed with an older lambda.
        val currentOnConfirm = rememberUpdatedState(onConfirm)
        Dialog(onDismissRequest = onDismiss) {
            Column(
                modifier = Modifier
                    .background(palette.dialogBackground(), RoundedCornerShape(16.dp))
                    .padding(20.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
                verticalArrangement = Arrangement.spacedBy(18.dp)
            ) {
                Text(
                    "Duration",
                    color = palette.textPrimary(),
                    fontSize = 17.sp,
                    fontWeight = FontWeight.SemiBold,
                    textAlign = TextAlign.Center,
                    modifier = Modifier.fillMaxWidth()
                )
                // Both wheels sit in a row 200 dp tall, with a colon between them.
                Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.Center, modifier = Modifier.height(200.dp)) {
                    // The factory runs only when the view is created. The wheel therefore takes
                    // its first value from min once, and after that only pushes changes back
                    // through the listener.
                    AndroidView(
                        factory = { ctx ->
                            NumberPicker(ctx).apply {
                                minValue = 0
                                maxValue = 59
                                wrapSelectorWheel = true
                                // Each scroll of the wheel writes straight into the remembered
                                // minute state, which OK reads later.
                                setOnValueChangedListener { _, _, newVal -> min.value = newVal }
                                value = min.value
                            }
                        },
                        modifier = Modifier.wrapContentWidth(Alignment.CenterHorizontally).height(200.dp)
                    )
                    Text(":", color = palette.textPrimary())
                    // The seconds wheel works the same way as the minutes wheel, but writes to
                    // sec.
                    AndroidView(
                        factory = { ctx ->
                            NumberPicker(ctx).apply {
                                minValue = 0
                                maxValue = 59
                                wrapSelectorWheel = true
                                setOnValueChangedListener { _, _, newVal -> sec.value = newVal }
                                value = sec.value
                            }
                        },
                        modifier = Modifier.wrapContentWidth(Alignment.CenterHorizontally).height(200.dp)
                    )
                }
                // Worked example: 2 minutes and 5 seconds gives 2 * 60 + 5 = 125. The dialog sends
                // the result first and closes afterwards.
                TextButton(onClick = {
                    currentOnConfirm.value(min.value * 60 + sec.value)
                    onDismiss()
                }) {
                    Text("OK", color = palette.textSecondary())
                }
            }
        }
    }

    /**
     * Draws a nearly opaque layer (94% alpha) over locked content, with a message and a button
     * that asks the view model to open subscription management.
     */
    @Composable
    fun SubscriptionPrompt(palette: NCPalette, modifier: Modifier) {
        val viewModel = rememberAppViewModel()

        Box(
            modifier = modifier
                .background(palette.surface().copy(alpha = 0.94f), RectangleShape)
                // Keeps touches from reaching the locked content underneath
                .pointerInput(Unit) { detectTapGestures { } },
            contentAlignment = Alignment.Center
        ) {
            // The 32 dp side padding keeps the centred text off the screen edges.
            Column(
                modifier = Modifier.padding(horizontal = 32.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                PendingMove.IconGlyph(AppIcon.lock, 40.dp, palette.textSecondary())
                Spacer(Modifier.height(16.dp))
                Text(
                    "Subscribe to see your workouts",
                    style = AppText.style(600, 17.sp).copy(color = palette.textPrimary(), textAlign = TextAlign.Center)
                )
                Spacer(Modifier.height(8.dp))
                Text(
                    "You can open the calendar, but exercises stay locked until your membership is active.",
                    style = AppText.style(400, 15.sp).copy(color = palette.textSecondary(), textAlign = TextAlign.Center)
                )
                Spacer(Modifier.height(24.dp))
                // The button gets a shadow and a gradient from accent to accentEnd, is at least 44
                // dp tall, and has its own padding inside the clickable area.
                Box(
                    modifier = PendingMove.accessibleClickable(
                        6,
                        { viewModel.openSubscriptionManagement() },
                        "Manage subscription",
                        Modifier
                            .shadow(
                                elevation = 6.dp,
                                shape = RoundedCornerShape(12.dp),
                                ambientColor = NCColors.accent,
                                spotColor = NCColors.accent
                            )
                            .background(
                                Brush.linearGradient(listOf(NCColors.accent, NCColors.accentEnd)),
                                RoundedCornerShape(12.dp)
                            ),
                        false
                    )
                        .heightIn(min = 44.dp)
                        .padding(horizontal = 12.dp, vertical = 6.dp),
                    contentAlignment = Alignment.Center
                ) {
                    Text(
                        "Manage subscription",
                        style = AppText.style(600, 15.sp).copy(color = palette.contrast())
                    )
                }
            }
        }
    }

    /**
     * Confirms a pending move. The message, the confirm label and the action all depend on whether
     * the prompt is a MoveToToday or a ReplaceWorkouts.
     */
    @Composable
    fun MoveWorkoutDialog(
        prompt: PendingMove,
        palette: NCPalette
    ) {
        val viewModel = rememberAppViewModel()
        // The date is formatted relative to the view model's reference date, so the same day may
        // read differently as that date changes.
        val body = when (prompt) {
            is MoveToToday -> "This workout is scheduled for " + CalendarDates.formatDate(prompt.day, viewModel.referenceDate()) + ".\n\nWould you like to move this workout to today?"
            is ReplaceWorkouts -> {
                val days = prompt.days
                // If exactly one day is affected, the message names it and counts its exercises.
                // If there are several days, the message only gives how many.
                val dayOfWeek = days.singleOrNull()
                if (dayOfWeek != null) {
                    val existing = viewModel.workoutForDay(dayOfWeek)
                    // A day with no workout counts as 0. The plural suffix is left off only when
                    // the count is exactly 1, giving "1 exercise" but "0 exercises".
                    val existingCount = existing?.exercises?.size ?: 0
                    "Moving this workout to ${CalendarDates.formatDate(dayOfWeek, viewModel.referenceDate())} will overwrite the existing workout (${existingCount} exercise${if (existingCount == 1) "" else "s"}).\n\nWould you like to continue?"
                } else {
                    "Moving these workouts will overwrite existing workouts on ${days.size} days.\n\nWould you like to continue?"
                }
            }
        }
        // This when, like the one for the body and the one for the action, picks its branch from
        // the concrete prompt type.
        val confirm = when (prompt) { is MoveToToday -> "Move to Today"; is ReplaceWorkouts -> "Replace" }

        // Tapping outside and tapping Cancel both call cancelPendingMove with the same prompt. The
        // confirm button only calls the view model and does not close anything itself.
        AlertDialog(
            onDismissRequest = { viewModel.cancelPendingMove(prompt) },
            confirmButton = {
                TextButton(onClick = {
                    when (prompt) {
                        is MoveToToday -> viewModel.moveWorkoutToToday(prompt)
                        is ReplaceWorkouts -> viewModel.replaceWorkouts(prompt)
                    }
                }) { Text(confirm) }
            },
            dismissButton = { TextButton(onClick = { viewModel.cancelPendingMove(prompt) }) { Text("Cancel", color = palette.textSecondary()) } },
            text = { Text(body, color = palette.textPrimary()) },
            containerColor = palette.dialogBackground(),
            textContentColor = palette.textPrimary()
        )
    }

    /**
     * A row with a minus button and two ways to add a set. Each call passes the current set count
     * to the view model together with the exercise index and id.
     */
    @Composable
    fun SetsEditor(exerciseId: String, exerciseIndex: Int, setCount: Int) {
        val viewModel = rememberAppViewModel()
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 20.dp, top = 10.dp, end = 20.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp, Alignment.CenterHorizontally),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Minus button. The large padding widens its touch area around a 22 dp glyph.
            Box(
                PendingMove.accessibleClickable(
                    6,
                    { viewModel.removeSet(exerciseIndex, exerciseId, setCount) },
                    "Remove set",
                    Modifier,
                    false
                ).padding(horizontal = 26.dp, vertical = 18.dp)
            ) {
                PendingMove.IconGlyph(AppIcon.minus, 22.dp, NCColors.control)
            }
            // Tapping the "Sets" label also adds a set. Its accessibility text gives the current
            // count, for example "3 sets, adds a set".
            Box(
                PendingMove.accessibleClickable(
                    6,
                    { viewModel.addSet(exerciseIndex, exerciseId, setCount) },
                    "$setCount sets, adds a set",
                    Modifier,
                    false
                ).padding(8.dp)
            ) {
                Text("Sets", style = AppText.style(600, 15.sp).copy(color = NCColors.control))
            }
            // Plus button. It calls addSet exactly as the label does.
            Box(
                PendingMove.accessibleClickable(
                    6,
                    { viewModel.addSet(exerciseIndex, exerciseId, setCount) },
                    "Add set",
                    Modifier,
                    false
                ).padding(horizontal = 26.dp, vertical = 18.dp)
            ) {
                PendingMove.IconGlyph(AppIcon.plus, 22.dp, NCColors.control)
            }
        }
    }

    /**
     * Column headings for the set rows. The third heading follows the unit setting.
     */
    @Composable
    fun SetHeaderRow(useKg: Boolean) {
        // The 76 dp end padding matches the checkbox at the end of each SetRow: 20 dp on each side
        // plus its 36 dp width gives 76 dp.
        Row(modifier = Modifier.fillMaxWidth().height(16.dp).padding(end = 76.dp)) {
            // The index i selects the same weight and start padding that SetRow uses for reps (0),
            // time (1) and weight (2).
            listOf("Reps", "Time", if (useKg) "Kilograms" else "Pounds").forEachIndexed { i, title ->
                Text(
                    title,
                    modifier = Modifier
                        .weight(SetColumns.weights[i], true)
                        .padding(start = SetColumns.startPaddings[i].dp),
                    maxLines = 1,
                    style = AppText.style(600, 13.sp).copy(color = NCColors.muted)
                )
            }
        }
        Spacer(Modifier.height(4.dp))
    }

    /**
     * One set shown as editable reps, a time cell that opens the duration picker, editable weight
     * and a done checkbox. Typed text stays local until it is committed.
     */
    @Composable
    fun SetRow(exerciseIndex: Int, set: WorkoutSet, palette: NCPalette) {
        val viewModel = rememberAppViewModel()
        val feedback = rememberFeedback()
        val focusManager = LocalFocusManager.current
        // With no settings loaded, the unit falls back to pounds.
        val useKg = viewModel.settings?.useKilograms ?: false
        // The commit helpers read the stored set through this State, so they always compare
        // against the newest set, not the one captured when a lambda was made.
        val currentSet = rememberUpdatedState(set)
        // The text is re-created only when the set id changes. A missing reps value shows as "0".
        val localReps = remember(set.id) { mutableStateOf((set.reps ?: 0).toString()) }
        val localWeight = remember(set.id) { mutableStateOf(PendingMove.formatWeight(set.weight, useKg)) }
        // Records which field is being edited, or null if none. SetInputField writes it and the
        // refresh below reads it.
        val focusedField = remember { mutableStateOf<SetField?>(null) }
        val showTimePicker = remember { mutableStateOf(false) }

        // Refresh the text fields from the stored set unless one is being edited
        LaunchedEffect(set) {
            // Skipping the refresh while a field is focused stops a model update from overwriting
            // text the user is still typing.
            if (focusedField.value == null) {
                resetInputs(useKg, currentSet, localReps, localWeight)
            }
        }

        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 8.dp)
                .height(40.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The reps field takes at most 2 characters.
            SetInputField(
                palette, focusManager, localReps, currentSet, localWeight, useKg, viewModel, exerciseIndex,
                focusedField, localReps.value, { localReps.value = it }, SetField.reps, 2, "Reps",
                Modifier
                    .weight(SetColumns.weights[0], true)
                    .padding(start = SetColumns.startPaddings[0].dp)
            )

            // The time text doubles as the cell's accessibility label. A missing value is shown as
            // 0 seconds.
            val timeLabel = "Time " + PendingMove.formatDuration(set.seconds ?: 0)
            Box(
                modifier = PendingMove.accessibleClickable(
                    6,
                    { showTimePicker.value = true },
                    timeLabel,
                    Modifier
                        .weight(SetColumns.weights[1], true)
                        .padding(start = SetColumns.startPaddings[1].dp)
                        .fillMaxSize(),
                    false
                ),
                contentAlignment = Alignment.CenterStart
            ) {
                Text(
                    PendingMove.formatDuration(set.seconds ?: 0),
                    maxLines = 1,
                    style = AppText.style(400, 17.sp).copy(color = palette.textSecondary())
                )
            }

            // The weight field allows 6 characters in kilograms and 5 in pounds.
            SetInputField(
                palette, focusManager, localReps, currentSet, localWeight, useKg, viewModel, exerciseIndex,
                focusedField, localWeight.value, { localWeight.value = it }, SetField.weight,
                if (useKg) 6 else 5,
                if (useKg) "Kilograms" else "Pounds",
                Modifier
                    .weight(SetColumns.weights[2], true)
                    .padding(start = SetColumns.startPaddings[2].dp)
            )

            SetDoneCheckbox(
                set.isDone,
                palette,
                Modifier.padding(horizontal = 20.dp).size(36.dp)
            ) {
                // Both fields are committed before the toggle, so a value still being typed is
                // saved together with the done state.
                applyInputChange(viewModel, exerciseIndex, useKg, localReps, currentSet, localWeight, SetField.reps)
                applyInputChange(viewModel, exerciseIndex, useKg, localReps, currentSet, localWeight, SetField.weight)
                // Feedback gets the state the set is about to have, which is the opposite of the
                // current isDone.
                feedback.onSetDoneChanged(!set.isDone)
                viewModel.toggleSetDone(exerciseIndex, set.id)
            }
        }

        // The picker stays in the composition while this flag is set. Its dismiss callback clears
        // the flag, both after OK and on cancel.
        if (showTimePicker.value) {
            showDurationPicker(
                set.seconds ?: 0,
                palette,
                { showTimePicker.value = false },
                { seconds -> viewModel.updateSet(exerciseIndex, set.id, seconds = seconds) }
            )
        }
    }

    /**
     * Writes one field's local text to the model, but only when the parsed value differs from what
     * is stored.
     */
    fun applyInputChange(
        viewModel: WorkoutViewModel,
        exerciseIndex: Int,
        useKg: Boolean,
        localReps: MutableState<String>,
        currentSet: State<WorkoutSet>,
        localWeight: MutableState<String>,
        field: SetField
    ) {
        if (field == SetField.reps) {
            // If the text is left empty, nothing is written and both fields go back to the stored
            // values.
            if (localReps.value.length == 0) { resetInputs(useKg, currentSet, localReps, localWeight); return }
            // A comma is treated as a decimal point. For example, "8,7" parses to 8.7.
            val parsed = localReps.value.replace(",", ".").toDoubleOrNull()
            // Fractions are cut off, so 8.7 becomes 8. Text that does not parse, and any value of
            // zero or below, becomes 0.
            val r = if (parsed != null && parsed > 0.0) parsed.toInt() else 0
            val currentReps = currentSet.value.reps ?: 0
            if (r != currentReps) viewModel.updateSet(exerciseIndex, currentSet.value.id, reps = r)
        } else {
            if (localWeight.value.length == 0) { resetInputs(useKg, currentSet, localReps, localWeight); return }
            // Weight text that does not parse is treated as 0.0.
            val w = localWeight.value.replace(",", ".").toDoubleOrNull() ?: 0.0
            // Snap to quarter steps, rounding halves away from zero
            val steps = w / 0.25
            // Worked example: 10.3 / 0.25 = 41.2, which rounds to 41, giving 10.25. And -10.375 /
            // 0.25 = -41.5, which rounds to -42, giving -10.5.
            val aligned = (if (steps < 0.0) -Math.round(-steps).toDouble() else Math.round(steps).toDouble()) * 0.25
            // Pounds are stored as kilograms with three decimals
            val stored = if (useKg) {
                aligned
            } else {
                // Worked example: 100 lb / 2.20462 = 45.3593 kg, which is 45359.3 thousandths.
                // That rounds to 45359, so 45.359 is stored.
                val scaled = aligned / 2.20462 * 1000.0
                (if (scaled < 0.0) -Math.round(-scaled).toDouble() else Math.round(scaled).toDouble()) / 1000.0
            }
            val currentWeight = currentSet.value.weight ?: 0.0
            // The 1e-9 tolerance means small floating-point differences do not cause a needless
            // update.
            if (!(abs(stored - currentWeight) < 1e-9)) viewModel.updateSet(exerciseIndex, currentSet.value.id, weight = stored)
        }
    }

    /**
     * Copies the stored reps (with null shown as "0") and the formatted weight back into both text
     * states. Callers use it to throw away local edits.
     */
    fun resetInputs(useKg: Boolean, currentSet: State<WorkoutSet>, localReps: MutableState<String>, localWeight: MutableState<String>) {
        localReps.value = (currentSet.value.reps ?: 0).toString()
        localWeight.value = PendingMove.formatWeight(currentSet.value.weight, useKg)
    }

    /**
     * A bare numeric text field wired into SetRow's shared state. It clears itself when focused
     * and commits its field when it loses focus.
     */
    @Composable
    fun SetInputField(
        palette: NCPalette,
        focusManager: FocusManager,
        localReps: MutableState<String>,
        currentSet: State<WorkoutSet>,
        localWeight: MutableState<String>,
        useKg: Boolean,
        viewModel: WorkoutViewModel,
        exerciseIndex: Int,
        focusedField: MutableState<SetField?>,
        value: String,
        onValueChange: (String) -> Unit,
        field: SetField,
        maxLength: Int,
        label: String,
        modifier: Modifier
    ) {
        val textStyle = AppText.style(700, 30.sp).copy(color = palette.textPrimary())
        val cursorBrush = SolidColor(NCColors.accent)
        // Decimal keyboard with a Done key. Done only clears focus, and the focus handler below
        // then does the commit.
        val keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Decimal, imeAction = ImeAction.Done)
        val keyboardActions = KeyboardActions(onDone = { focusManager.clearFocus() })
        BasicTextField(
            value = value,
            onValueChange = { text -> if (text.length <= maxLength) onValueChange(text) },
            modifier = modifier
                .semantics { contentDescription = label }
                .onFocusChanged { state ->
                    if (state.isFocused) {
                        // Setting focusedField first stops SetRow's refresh from filling the text
                        // back in while the user types.
                        focusedField.value = field
                        // The field starts empty when focused. If focus leaves while it is still
                        // empty, the commit restores the stored value.
                        onValueChange("")
                    } else if (focusedField.value == field) {
                        focusedField.value = null
                        applyInputChange(viewModel, exerciseIndex, useKg, localReps, currentSet, localWeight, field)
                    }
                },
            textStyle = textStyle,
            keyboardOptions = keyboardOptions,
            keyboardActions = keyboardActions,
            singleLine = true,
            cursorBrush = cursorBrush
        )
    }

    /**
     * Shows one exercise's sets for a day: a header, one SetRow per set, then the add and remove
     * controls. Tapping the area clears focus, which commits any field being edited.
     */
    @Composable
    fun ExerciseItem(item: ExerciseRef, palette: NCPalette) {
        val exerciseId = item.exerciseId as String
        val day = item.day
        val viewModel = rememberAppViewModel()
        val focusManager = LocalFocusManager.current
        val scope = rememberCoroutineScope()
        // The offset is remembered per day-and-exercise key, so switching to another exercise
        // starts a fresh Animatable.
        val offset = remember("$day:$exerciseId") { Animatable(0f) }
        LaunchedEffect("$day:$exerciseId") {
            // Snaps the offset back to 0 every time the key changes.
            offset.snapTo(0f)
        }
        // Bottom padding keeps the last rows above the navigation bar.
        val bottomPadding = WindowInsets.navigationBars.asPaddingValues().calculateBottomPadding()
        // If the day has no workout, or the exercise id is not found, the list is empty and only
        // the header and set controls are shown.
        val sets = viewModel.workoutForDay(day)
            ?.exercises
            ?.firstOrNull { it.id == exerciseId }
            ?.sets
            ?: emptyList()

        BoxWithConstraints(Modifier.fillMaxSize()) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .graphicsLayer { translationY = offset.value }
                    .pointerInput(Unit) {
                        detectTapGestures {
                            // Clearing focus triggers SetInputField's blur handler, which commits
                            // the edited value before the offset animates back.
                            focusManager.clearFocus()
                            scope.launch { offset.animateTo(0f, tween(easing = greenColor)) }
                        }
                    }
                    .padding(bottom = bottomPadding)
            ) {
                SetHeaderRow(viewModel.settings?.useKilograms ?: false)
                sets.forEach { set ->
                    SetRow(day, set, palette)
                }
                SetsEditor(exerciseId, day, sets.size)
            }
        }
    }

    /**
     * A full-screen banner overlay. Any tap on it dismisses it, and it reports to the view model
     * once when shown.
     */
    @Composable
    fun TitleRow(banner: Banner, palette: NCPalette) {
        val viewModel = rememberAppViewModel()
        val view: View = LocalView.current
        // Keyed on banner.key, so the haptic tap and onBannerShown run once per banner, not on
        // every recomposition.
        LaunchedEffect(banner.key) {
            view.performHapticFeedback(HapticFeedbackConstants.KEYBOARD_TAP)
            viewModel.onBannerShown(banner)
        }
        val systemPadding = WindowInsets.systemBars.asPaddingValues()
        // Any style other than none adds a coloured 2 dp border and wider inner padding: 48 by 20
        // dp instead of 40 by 16 dp.
        val emphasized = banner.style != BannerStyle.none
        val borderColor = when (banner.style) {
            BannerStyle.none -> Color.Transparent
            BannerStyle.success -> NCColors.highlight
            BannerStyle.error -> NCColors.warning
        }

        // A 40% black layer covers the screen. The click has no indication, so dismissing shows no
        // ripple.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(Color.Black.copy(alpha = 0.4f), RectangleShape)
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null,
                    onClick = { viewModel.dismissBanner(banner) }
                ),
            contentAlignment = if (banner.centered) Alignment.BottomCenter else Alignment.TopCenter
        ) {
            // Padding order matters. System bar insets and a 12 dp margin go outside the
            // background, and the padding after the border sets the space between the frame and
            // the text.
            Text(
                banner.text,
                modifier = Modifier
                    .padding(systemPadding)
                    .padding(12.dp)
                    .then(if (banner.centered) Modifier.fillMaxWidth() else Modifier)
                    .background(palette.contrast(), RoundedCornerShape(12.dp))
                    .border(if (emphasized) 2.dp else 0.dp, borderColor, RoundedCornerShape(12.dp))
                    .padding(
                        horizontal = if (emphasized) 48.dp else 40.dp,
                        vertical = if (emphasized) 20.dp else 16.dp
                    ),
                style = AppText.style(600, 17.sp).copy(
                    color = palette.textPrimary(),
                    textAlign = if (banner.centered) TextAlign.Center else TextAlign.Start
                )
            )
        }
    }
}
