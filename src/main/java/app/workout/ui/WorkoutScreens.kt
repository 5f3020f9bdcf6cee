/*
 * Renders the workout calendar's day cells and week pagers, runs the full-screen form-recording
 * camera flow, and turns a loosely typed map snapshot into typed calendar data. parseScreenState
 * walks nested maps and lists with the lenient as* converters, drops entries that lack a required
 * key and fills defaults for the rest. The calendar composables read shared state through
 * currentState() and draw each day with calendarDayContent. They send taps to selectDay and
 * long-press drags, in root coordinates, to the caller's callbacks. exerciseCard asks for camera
 * permissions, starts the FormRecorder and switches between camera, error and recorded-video
 * panels as the recorder's camera state changes.
 */
package app.workout.ui

import android.Manifest.permission.CAMERA
import android.Manifest.permission.RECORD_AUDIO
import android.content.Intent
import android.net.Uri
import android.provider.Settings

import androidx.activity.compose.BackHandler
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.spring
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectDragGesturesAfterLongPress
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.disabled
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.selected
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.ExperimentalTextApi
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontVariation
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.LifecycleOwner
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.PlayerView

import app.picker.BranchFunction
import java.util.Locale

import kotlin.math.max

import kotlinx.coroutines.delay

/**
 * Joins a position index and a group key into one string, for example index 3 and key "abc" give
 * "group:3:abc", so equal keys at different positions stay distinct.
 */
fun groupKeyOf(index: Int, groupKey: String) = "group:$index:$groupKey"

/**
 * Anything that is not a List, including null, becomes an empty list, so callers can chain
 * mapNotNull without null checks.
 */
fun Any?.asList(): List<*> = this as? List<*> ?: emptyList<Any>()

/**
 * Fractional numbers are truncated toward zero, so 2.9 gives 2 and -2.9 gives -2. A Long keeps
 * only its low 32 bits when narrowed, while a Double outside the Int range is clamped. Strings,
 * booleans and null give null.
 */
fun Any?.asInteger(): Int? = when (this) {
    is Int -> this
    is Long -> toInt()
    is Double -> toInt()
    is Number -> toInt()
    else -> null
}

/**
 * Any Number widens to Double; any other value, including a numeric string, gives null.
 */
fun Any?.asDouble(): Double? = (this as? Number)?.toDouble()

/**
 * A number counts as true only when its integer part is non-zero, so 0.5 gives false and 1.2 gives
 * true. Null, strings and other types give false.
 */
fun Any?.asBoolean(): Boolean = when (this) {
    is Boolean -> this
    is Number -> toInt() != 0
    else -> false
}

/**
 * Only a non-empty String passes; an empty string, a number or null all give null, which lets
 * callers apply one default with ?: or orEmpty().
 */
fun Any?.asNonEmptyString(): String? = (this as? String)?.takeIf(String::isNotEmpty)

/** Text size in sp that ignores the user's font scale, so glyphs match their dp box. */
@Composable
fun fixedFontSize(size: Float): TextUnit = (size / LocalDensity.current.fontScale).sp

/**
 * Builds an accessible button without a ripple. It is wrapped in composed so that each element
 * gets its own remembered interaction source. mergeDescendants folds child text into the one
 * button node, and a disabled press is both announced as disabled and left unclickable.
 */
fun Modifier.ncPress(
  contentDescription: String? = null,
  enabled: Boolean = true,
  onClick: () -> Unit,
): Modifier =
  composed {
    // contentDescription is set only when given, so with null the merged child text serves as the
    // spoken label.
    Modifier.semantics(mergeDescendants = true) {
      contentDescription?.let { this.contentDescription = it }
      role = Role.Button
      if (!enabled) disabled()
    }.clickable(
      onClick = onClick,
      enabled = enabled,
      interactionSource = remember { MutableInteractionSource() },
      indication = null,
    )
  }

/** Reports drag positions in root coordinates, using the element's last known layout coordinates. */
fun Modifier.dragGestureModifier(
  enabled: Boolean,
  coordinates: () -> LayoutCoordinates?,
  onStart: (Offset) -> Unit,
  onDrag: (Offset) -> Unit,
  onEnd: () -> Unit,
): Modifier =
  if (!enabled) this
  else {
    // composed lets the pointerInput block live per element. Its Unit key means the gesture
    // detector is not restarted when the modifier is rebuilt with new lambdas; it calls the latest
    // ones, so a cell that now shows another day starts a drag with that day.
    composed {
      val latestOnStart by rememberUpdatedState(onStart)
      val latestOnDrag by rememberUpdatedState(onDrag)
      val latestOnEnd by rememberUpdatedState(onEnd)
      // A drag begins only after a long press, so a short tap still reaches the clickable applied
      // after this modifier.
      Modifier.pointerInput(Unit) {
        // Each callback reads coordinates() at the moment of the event, so positions follow the
        // element's latest layout. An event that arrives before the first layout, when coordinates
        // are null, is dropped, but the end or cancel callback still fires.
        detectDragGesturesAfterLongPress(
          onDragStart = { start ->
            coordinates()?.let { latestOnStart(it.localToRoot(start)) }
          },
          onDrag = { change, _ ->
            change.consume()
            coordinates()?.let { latestOnDrag(it.localToRoot(change.position)) }
          },
          onDragEnd = { latestOnEnd() },
          onDragCancel = { latestOnEnd() },
        )
      }
    }
  }

/**
 * Ties a drag to one calendar day. The day number is passed only with the start event; moves and
 * the end report just positions and completion, so the caller must remember which day started the
 * drag.
 */
@Composable
fun Modifier.dragDayModifier(
  day: Int,
  enabled: Boolean,
  onDragStart: (Int, Offset) -> Unit,
  onDragMove: (Offset) -> Unit,
  onDragEnd: () -> Unit,
): Modifier {
  // A one-slot array serves as a mutable holder that survives recomposition. Writing to it from
  // onGloballyPositioned does not trigger recomposition the way a State would.
  val rootEvents = remember { arrayOfNulls<LayoutCoordinates>(1) }
  // The positioning callback comes before the drag modifier in the chain, so the slot is filled
  // from this element's own layout before any gesture reads it.
  return onGloballyPositioned { rootEvents[0] = it }
    .dragGestureModifier(
      enabled = enabled,
      coordinates = { rootEvents[0] },
      onStart = { start -> onDragStart(day, start) },
      onDrag = onDragMove,
      onEnd = onDragEnd,
    )
}

/**
 * Returns null when the input is not a map or when todayDay or selectedDay is missing or not
 * numeric. Otherwise every other field falls back to a default, so a partial snapshot still yields
 * a usable value.
 */
fun parseScreenState(value: Any?): NativeCalendarSnapshot? {
  // The map's keys and values are untyped, so every field below goes through the as* converters
  // instead of casts.
  val state = value as? Map<*, *> ?: return null
  val todayDay = state["todayDay"].asInteger() ?: return null
  val selectedDay = state["selectedDay"].asInteger() ?: return null
  // Workout entries that are not maps or that lack a numeric day are skipped. If two entries share
  // a day, associateBy keeps the later one.
  val workouts = state["workouts"].asList().mapNotNull { raw ->
    val item = raw as? Map<*, *> ?: return@mapNotNull null
    val day = item["day"].asInteger() ?: return@mapNotNull null
    // An unknown or missing source name maps to WorkoutSource.none, and missing minutes or
    // completion become 0.
    NativeCalendarWorkout(
      day = day,
      name = item["name"].asNonEmptyString(),
      source = WorkoutSource.entries.firstOrNull { it.name == item["source"].asNonEmptyString() }
        ?: WorkoutSource.none,
      programName = item["programName"].asNonEmptyString(),
      sourceWorkoutName = item["sourceWorkoutName"].asNonEmptyString(),
      estimatedMinutes = item["estimatedMinutes"].asInteger() ?: 0,
      completion = item["completion"].asDouble() ?: 0.0,
      isComplete = item["isComplete"].asBoolean(),
      hasCompleted = item["hasCompleted"].asBoolean(),
      canResetToProgram = item["canResetToProgram"].asBoolean(),
      groups = item["groups"].asList().mapNotNull { rawGroup ->
        val group = rawGroup as? Map<*, *> ?: return@mapNotNull null
        // A group without a non-empty groupKey is dropped. A missing title shows as "Exercise" and
        // a missing setCount counts as 1.
        val groupKey = group["groupKey"].asNonEmptyString() ?: return@mapNotNull null
        NativeCalendarGroup(
          groupKey = groupKey,
          title = group["title"].asNonEmptyString() ?: "Exercise",
          subtitle = group["subtitle"].asNonEmptyString().orEmpty(),
          setCount = group["setCount"].asInteger() ?: 1,
          completed = group["completed"].asBoolean(),
          hitGoal = group["hitGoal"].asBoolean(),
          note = group["note"].asNonEmptyString(),
          restSecondsAfterSet = group["restSecondsAfterSet"].asInteger(),
          alternatesWithNext = group["alternatesWithNext"].asBoolean(),
          isBothSides = group["isBothSides"].asBoolean(),
          sets = group["sets"].asList().mapNotNull { rawSet ->
            val setMap = rawSet as? Map<*, *> ?: return@mapNotNull null
            // A set without a non-empty id is dropped. Its numeric fields stay null when absent,
            // so callers can tell an unset value from zero.
            val id = setMap["id"].asNonEmptyString() ?: return@mapNotNull null
            NativeCalendarSet(
              id = id,
              reps = setMap["reps"].asInteger(),
              seconds = setMap["seconds"].asInteger(),
              weightInKg = setMap["weightInKg"].asDouble(),
              targetReps = setMap["targetReps"].asInteger(),
              targetMaxReps = setMap["targetMaxReps"].asInteger(),
              targetSeconds = setMap["targetSeconds"].asInteger(),
              completed = setMap["completed"].asBoolean(),
              note = setMap["note"].asNonEmptyString(),
              isPinned = setMap["isPinned"].asBoolean(),
              edited = setMap["edited"].asBoolean(),
            )
          },
        )
      },
    )
  }.associateBy { it.day }
  // The timer below also returns null when its id is missing; the page itself is kept in that
  // case.
  return NativeCalendarSnapshot(
    schema = state["schema"].asInteger() ?: 0,
    todayDay = todayDay,
    selectedDay = selectedDay,
    firstDayOfWeek = state["firstDayOfWeek"].asInteger()?.takeIf { it == 7 } ?: 1,
    usesMetric = state["usesMetric"].asBoolean(),
    loading = state["loading"].asBoolean(),
    canUndo = state["canUndo"].asBoolean(),
    canRedo = state["canRedo"].asBoolean(),
    isTrackingProgram = state["isTrackingProgram"].asBoolean(),
    isViewingOtherMember = state["isViewingOtherMember"].asBoolean(),
    accountName = state["accountName"].asNonEmptyString(),
    isDarkMode = state["isDarkMode"] == null || state["isDarkMode"].asBoolean(),
    multiSelectedDays = state["multiSelectedDays"].asList()
      .mapNotNull { number -> number.asInteger() },
    copyOnMove = state["copyOnMove"].asBoolean(),
    workouts = workouts,
    isLocked = state["isLocked"].asBoolean(),
    hasCoachingAccess = state["hasCoachingAccess"].asBoolean(),
    cameraAudioDefault = state["cameraAudioDefault"].asBoolean(),
    exercisePages = state["exercisePages"].asList().mapNotNull { rawPage ->
      val page = rawPage as? Map<*, *> ?: return@mapNotNull null
      // A page whose groupKey is missing is skipped through the return@mapNotNull inside the
      // constructor arguments.
      NativeExercisePage(
        groupKey = page["groupKey"].asNonEmptyString() ?: return@mapNotNull null,
        exerciseId = page["exerciseId"].asNonEmptyString().orEmpty(),
        title = page["title"].asNonEmptyString().orEmpty(),
        subtitle = page["subtitle"].asNonEmptyString().orEmpty(),
        goal = page["goal"].asNonEmptyString(),
        hitGoal = page["hitGoal"].asBoolean(),
        instructions = page["instructions"].asNonEmptyString().orEmpty(),
        playbackId = page["playbackId"].asNonEmptyString(),
        aspectRatio = page["aspectRatio"].asNonEmptyString(),
        clipPlaybackId = page["clipPlaybackId"].asNonEmptyString(),
        canSendInForm = page["canSendInForm"] == null || page["canSendInForm"].asBoolean(),
        formTaskState = page["formTaskState"].asNonEmptyString() ?: "notStarted",
        timer = (page["timer"] as? Map<*, *>)?.let { timer ->
          NativeExerciseTimer(
            id = timer["id"].asNonEmptyString() ?: return@let null,
            durationMs = timer["durationMs"].asInteger() ?: 0,
            remainingMs = timer["remainingMs"].asInteger() ?: 0,
            state = ExerciseTimerState.entries.firstOrNull { it.name == timer["state"].asNonEmptyString() }
              ?: ExerciseTimerState.notStarted,
            endEpochMs = timer["endEpochMs"].asDouble(),
          )
        },
        feedbackId = page["feedbackId"].asNonEmptyString(),
        feedbackText = page["feedbackText"].asNonEmptyString(),
        history = parseHistory(page["history"]),
      )
    },
  )
}

/**
 * Formats a weight for display, rounded to the nearest quarter unit with trailing zeros removed.
 * Pounds are first rounded to one decimal before the quarter rounding.
 */
fun formatWeight(weightInKg: Double?, usesMetric: Boolean): String {
  // A null weight is shown as 0.
  val kilograms = weightInKg ?: 0.0
  // Pounds are scaled by ten so that rounding keeps one decimal. For example, 10 kg gives 220.462,
  // which rounds to 220 and becomes 22.0 lb.
  val scaledPounds = kilograms * 2.20462 * 10
  // Math.round rounds halves upward. Mirroring negative values through their absolute value makes
  // halves round away from zero on both sides of 0.
  val pounds =
    (if (scaledPounds < 0.0) -Math.round(-scaledPounds).toDouble() else Math.round(scaledPounds).toDouble()) / 10
  // Dividing by 0.25 counts quarter units. 22.0 lb gives 88 quarters, and 1.3 kg in metric gives
  // 5.2, which rounds to 5 and shows as 1.25.
  val quarters = (if (usesMetric) kilograms else pounds) / 0.25
  val roundedQuarters = if (quarters < 0.0) -Math.round(-quarters).toDouble() else Math.round(quarters).toDouble()
  // Locale.US fixes the decimal separator as a dot, which the trimming loop below depends on.
  var text = String.format(Locale.US, "%.2f", roundedQuarters * 0.25)
  // Trailing zeros are stripped only after a dot: "22.00" becomes "22." and then "22", while
  // "1.50" becomes "1.5".
  while (text.contains(".") && text.endsWith("0")) {
    text = text.dropLast(1)
  }
  return if (text.endsWith(".")) text.dropLast(1) else text
}

/**
 * Negative input is treated as 0 and shows as "0s". Under a minute the result is plain seconds,
 * for example 45 gives "45s". Otherwise it uses a colon form.
 */
fun formatDuration(seconds: Int): String {
    val total = seconds.coerceAtLeast(0)
    // For example, 3725 seconds gives 1 hour, (3725 / 60) % 60 = 2 minutes and 5 seconds, which
    // prints "1:02:05".
    val hours = total / 3600
    return when {
      hours > 0 ->
        hours.toString().padStart(1, '0') + ":" +
          ((total / 60) % 60).toString().padStart(2, '0') + ":" +
          (total % 60).toString().padStart(2, '0')

      // For example, 75 seconds gives "1:15"; only the seconds part is padded to two digits.
      total >= 60 -> (total / 60).toString().padStart(1, '0') + ":" +
          (total % 60).toString().padStart(2, '0')

      else -> "${total}s"
    }
}

/**
 * Hosts the full-screen form recorder for one exercise page. It owns the FormRecorder and the
 * permission launcher, and it decides which panel to show from the recorder's camera state.
 */
@Composable
fun exerciseCard(page: NativeExercisePage) {
  val state = currentState()
  val context = LocalContext.current
  val lifecycle = LocalLifecycleOwner.current
  val view = LocalView.current
  val volumeHelper = rememberViewHelper()
  // The recorder is created once per composition entry. Its audio default is read from the
  // snapshot only at that moment, so later snapshot changes do not recreate it.
  val recorder = remember {
    FormRecorder(context.applicationContext, state.snapshot?.cameraAudioDefault ?: false)
  }
  // Passes the grant result together with the lifecycle owner, so the recorder can bind the camera
  // once access is granted.
  val permissionLauncher = rememberLauncherForActivityResult(
    ActivityResultContracts.RequestMultiplePermissions(),
  ) { result -> recorder.onPermissionsResult(result, lifecycle) }

  // Runs the permission check and camera start once when the card first appears.
  LaunchedEffect(Unit) {
    requestCameraPermissions(recorder, lifecycle, permissionLauncher)
  }

  // Keeps the display awake while the card is shown. On dispose it turns that off and releases the
  // recorder, so the camera is not held after the card leaves.
  DisposableEffect(lifecycle) {
    view.keepScreenOn = true
    onDispose {
      view.keepScreenOn = false
      recorder.release()
    }
  }

  val currentCameraState = recorder.state
  // Runs the helper again each time the camera state changes, so it reacts to each transition
  // once.
  LaunchedEffect(currentCameraState) {
    volumeHelper.onCameraStateChanged(currentCameraState, recorder)
  }

  val message = recorder.soundMessage.value
  // Keyed on the message, so a new message restarts the wait and a replaced message cancels the
  // previous wait.
  LaunchedEffect(message) {
    recorder.awaitMessageDismissal(message)
  }

  // Back first stops an active recording; only in other states does it close the recorder screen.
  BackHandler {
    if (currentCameraState == CameraRecording) recorder.stopRecording() else state.closeFormRecording()
  }

  // The empty tap detector consumes taps on the black backdrop, so they do not fall through to
  // content behind this full-screen layer.
  Box(
    modifier = Modifier
      .fillMaxSize()
      .background(Color.Black)
      .pointerInput(Unit) { detectTapGestures { } },
  ) {
    // Recorded and failed states carry data, so they are matched with is. Permission denial is a
    // single object, and every other state shows the live camera panel.
    when (val effectState = currentCameraState) {
      is CameraRecorded ->
        videoPreviewPanel(
          file = effectState.take,
          onRetake = { recorder.discardRecording() },
          onSend = { BranchFunction(volumeHelper, effectState, state, page, 5).invoke() },
        )

      // Opens this app's own details page in system Settings; the package: URI selects the app.
      // FLAG_ACTIVITY_NEW_TASK allows the launch from any Context.
      CameraPermissionDenied ->
        cameraErrorPanel(
          message = "Camera access is off",
          body = "Turn on the camera for Stridewell in Settings to record your form.",
          actionLabel = "Open Settings",
          onOpenSettings = {
            context.startActivity(
              Intent(
                Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", context.packageName, null),
              ).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK),
            )
          },
          onDone = { state.closeFormRecording() },
        )

      is CameraFailed ->
        cameraErrorPanel(
          message = "The camera didn't start",
          body = effectState.message,
          actionLabel = "Try again",
          onOpenSettings = { requestCameraPermissions(recorder, lifecycle, permissionLauncher) },
          onDone = { state.closeFormRecording() },
        )

      else ->
        cameraPanel(
          controller = recorder,
          onDone = { state.closeFormRecording() },
        )
    }

    // The message is drawn above whichever panel is showing and is inset past the system bars, so
    // it stays visible over the camera preview.
    if (message != null) {
      Text(
        text = message,
        style = AppFonts.style(600, 15.sp).copy(color = Color.White),
        modifier = Modifier
          .align(Alignment.TopCenter)
          .windowInsetsPadding(WindowInsets.safeDrawing)
          .padding(top = 70.dp)
          .background(Color.Black.copy(alpha = 0.6f), CircleShape)
          .padding(horizontal = 16.dp, vertical = 10.dp),
      )
    }
  }
}

/**
 * Always needs the camera, and needs the microphone only when the recorder is not muted. When
 * everything is already held, the camera starts at once; otherwise only the missing permissions
 * are requested, and the launcher result continues the flow. For example, muted with the camera
 * granted gives an empty list and starts directly.
 */
fun requestCameraPermissions(
  controller: FormRecorder,
  lifecycle: LifecycleOwner,
  launcher: ActivityResultLauncher<Array<String>>,
) {
  val missing = (listOf(CAMERA) + if (controller.isAudioMuted) emptyList() else listOf(RECORD_AUDIO))
    .filterNot(controller::hasPermission)
  if (missing.isEmpty()) controller.initialize(lifecycle) else launcher.launch(missing.toTypedArray())
}

/**
 * One day in the week pager row. It marks drop targets and multi-selected days with a border and
 * dims the day a drag started from.
 */
@Composable
fun RowScope.calendarDayCell(
  day: Int,
  multiSelectedDays: Set<Int>,
  dragState: DayDragState?,
  palette: NCPalette,
  interactive: Boolean,
  events: NativeEvents,
  onDayDragStart: (Int, Offset) -> Unit,
  onDayDragMove: (Offset) -> Unit,
  onDayDragEnd: () -> Unit,
) {
  val calendarState = currentState()
  // A drop target gets a 3 dp border and a multi-selected day a 2 dp border; a drop target uses
  // the thicker one even when it is also multi-selected.
  val isDropTarget = dragState?.hover == day
  val isDragSource = dragState != null && dragState.source == day
  val isHighlighted = isDropTarget || day in multiSelectedDays
  val workout = calendarState.workoutFor(day)
  val todayDay = calendarState.todayDay()
  val isSelected = day == calendarState.selectedDay
  val cellModifier = Modifier
    .weight(1f)
    .alpha(if (isDragSource) 0.3f else 1f)
    .then(
      if (isHighlighted) {
        Modifier.border(if (isDropTarget) 3.dp else 2.dp, NCColors.accent, RoundedCornerShape(8.dp))
      } else {
        Modifier
      },
    )
  // Non-interactive cells get neither drag nor tap. Interactive cells can always be tapped, but
  // dragging is turned off while the calendar is locked.
  val interactionModifier = if (interactive) {
    Modifier
      .dragDayModifier(day, !calendarState.isLocked(), onDayDragStart, onDayDragMove, onDayDragEnd)
      .clickable(interactionSource = remember { MutableInteractionSource() }, indication = null) {
        events.selectDay(calendarState, day)
      }
  } else {
    Modifier
  }
  // The interaction modifier is appended after the layout and border modifiers, so gestures cover
  // the whole weighted cell.
  calendarDayContent(day, workout, todayDay, isSelected, true, palette, cellModifier.then(interactionModifier))
}

/**
 * A filled disc, or a ring with a 2 dp stroke when not filled.
 */
@Composable
@JvmName("statusDot")
fun statusDot(color: Color, filled: Boolean, modifier: Modifier) {
  Canvas(modifier) {
    if (filled) drawCircle(color) else drawCircle(color, style = Stroke(2.dp.toPx()))
  }
}

/**
 * A 44 dp round camera control with an optional text badge. The press modifier sits on the outer
 * box, so the label is announced and the badge lies within the touch target.
 */
@Composable
fun cameraOptionButton(
  label: String,
  badge: String? = null,
  onClick: () -> Unit,
  content: @Composable () -> Unit,
) {
  Box(modifier = Modifier.ncPress(label) { onClick() }) {
    Box(
      contentAlignment = Alignment.Center,
      modifier = Modifier
        .size(44.dp)
        .background(Color.Black.copy(alpha = 0.4f), CircleShape),
    ) {
      content()
    }
    // The badge is pushed 4 dp past the top-end corner so that it overlaps the circle's edge.
    if (badge != null) {
      Text(
        text = badge,
        textAlign = TextAlign.Center,
        style = AppFonts.style(700, 11.sp).copy(color = Color.Black),
        modifier = Modifier
          .align(Alignment.TopEnd)
          .offset(x = 4.dp, y = (-4).dp)
          .background(NCColors.accent, CircleShape)
          .padding(horizontal = 5.dp, vertical = 1.dp),
      )
    }
  }
}

/**
 * Full-screen message with one action and a Cancel link. The action button runs onOpenSettings
 * whatever its label says; the failure panel passes a retry there.
 */
@Composable
fun cameraErrorPanel(
  message: String,
  body: String,
  actionLabel: String,
  onOpenSettings: () -> Unit,
  onDone: () -> Unit,
) {
  Column(
    modifier = Modifier.fillMaxSize().padding(32.dp),
    verticalArrangement = Arrangement.spacedBy(16.dp, Alignment.CenterVertically),
    horizontalAlignment = Alignment.CenterHorizontally,
  ) {
    Text(
      message,
      style = AppFonts.style(700, 20.sp).copy(color = Color.White),
    )
    Text(
      body,
      textAlign = TextAlign.Center,
      style = AppFonts.style(400, 15.sp).copy(color = NCColors.neutral),
    )
    Text(
      actionLabel,
      style = AppFonts.style(600, 15.sp).copy(color = Color.Black),
      modifier = Modifier
        .background(NCColors.accent, CircleShape)
        .ncPress(actionLabel) { onOpenSettings() }
        .padding(horizontal = 24.dp, vertical = 12.dp),
    )
    Text(
      "Cancel",
      style = AppFonts.style(600, 15.sp).copy(color = Color.White),
      modifier = Modifier
        .ncPress("Cancel") { onDone() }
        .padding(8.dp),
    )
  }
}

/**
 * Top-bar controls for sound, countdown and torch, all read live from the recorder.
 */
@Composable
fun cameraOptions(recorder: FormRecorder) {
  // Asks for microphone access only from the unmute path. A denial leaves the recorder muted; a
  // grant unmutes it.
  val audioPermissionLauncher = rememberLauncherForActivityResult(
    ActivityResultContracts.RequestPermission(),
  ) { granted -> if (granted) recorder.setSoundEnabled(true) }

  Row(
    horizontalArrangement = Arrangement.spacedBy(12.dp),
    verticalAlignment = Alignment.Top,
  ) {
    // Unmuting without the audio permission first requests it; every other case simply flips the
    // mute flag.
    cameraOptionButton(
      label = if (recorder.isAudioMuted) "Turn sound on" else "Turn sound off",
      onClick = {
        if (recorder.isAudioMuted && !recorder.hasPermission(RECORD_AUDIO)) {
          audioPermissionLauncher.launch(RECORD_AUDIO)
        } else {
          recorder.setSoundEnabled(recorder.isAudioMuted)
        }
      },
    ) {
      iconGlyph(if (recorder.isAudioMuted) AppIcon.volumeOff else AppIcon.volumeUp, 22f, Color.White)
    }
    // The badge shows the countdown in seconds and is hidden when the countdown is 0, while the
    // spoken label always includes the number.
    cameraOptionButton(
      label = "Countdown ${recorder.countdownSeconds.intValue} seconds",
      badge = if (recorder.countdownSeconds.intValue == 0) null else recorder.countdownSeconds.intValue.toString(),
      onClick = { recorder.cycleCountdown() },
    ) {
      iconGlyph(AppIcon.timer, 22f, Color.White)
    }
    // The torch control is offered only for the rear camera.
    if (!recorder.isFrontCamera) {
      cameraOptionButton(
        label = if (recorder.isFlashOn) "Torch off" else "Torch on",
        onClick = { recorder.toggleTorch() },
      ) {
        iconGlyph(if (recorder.isFlashOn) AppIcon.flashlightOff else AppIcon.flashlightOn, 22f, Color.White)
      }
    }
  }
}

/**
 * Live camera preview with its top bar, countdown overlay and record controls. Which controls are
 * available depends on the recorder's current camera state.
 */
@Composable
fun cameraPanel(
  controller: FormRecorder,
  onDone: () -> Unit,
) {
  val state = controller.state
  // Switching cameras is allowed only in the idle ready state, never while starting, counting
  // down, recording or saving.
  val canSwitchCamera = state == CameraReady
  val isBusy = state == CameraRecording || state == CameraSaving

  Box(modifier = Modifier.fillMaxSize()) {
    // The factory runs once, so the preview view is created a single time and kept across
    // recompositions.
    AndroidView(
      factory = { context -> controller.createPreviewView(context) },
      modifier = Modifier.fillMaxSize(),
    )

    if (state is CameraCountdown) {
      Text(
        text = state.secondsLeft.toString(),
        style = AppFonts.style(700, 120.sp).copy(color = Color.White),
        modifier = Modifier.align(Alignment.Center),
      )
    }

    Column(
      modifier = Modifier
        .fillMaxSize()
        .windowInsetsPadding(WindowInsets.safeDrawing),
    ) {
      Row(
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.CenterVertically,
        modifier = Modifier
          .fillMaxWidth()
          .padding(start = 12.dp, top = 8.dp, end = 12.dp),
      ) {
        // While busy, Cancel is made invisible and disabled, but it keeps its space so the top bar
        // does not shift.
        Text(
          "Cancel",
          style = AppFonts.style(600, 15.sp).copy(color = Color.White),
          modifier = Modifier
            .alpha(if (isBusy) 0f else 1f)
            .ncPress("Cancel", enabled = !isBusy) { onDone() }
            .padding(12.dp),
        )
        Spacer(modifier = Modifier.weight(1f))
        // The right side of the top bar shows elapsed time while recording, a saving notice while
        // saving, and the option buttons otherwise.
        when (state) {
          CameraRecording -> timerLabel(controller.recordingStartTime.longValue)

          CameraSaving ->
            Text(
              text = "Saving video…",
              style = AppFonts.style(600, 15.sp).copy(color = Color.White),
            )

          else -> cameraOptions(controller)
        }
      }

      Spacer(modifier = Modifier.weight(1f))

      Row(
        verticalAlignment = Alignment.CenterVertically,
        modifier = Modifier
          .fillMaxWidth()
          .padding(start = 28.dp, end = 28.dp, bottom = 24.dp),
      ) {
        // This 56 dp spacer mirrors the 56 dp switch button on the right, so the two weighted
        // spacers centre the record button.
        Spacer(modifier = Modifier.size(56.dp))
        Spacer(modifier = Modifier.weight(1f))
        // Recording cannot be toggled while the camera is starting or a take is being saved.
        recordButton(
          isRecording = state == CameraRecording,
          enabled = state != CameraSaving && state != CameraStarting,
          onClick = { controller.onCaptureClicked() },
        )
        Spacer(modifier = Modifier.weight(1f))
        // The switch button is hidden with alpha and disabled rather than removed, so the record
        // button stays centred.
        Box(
          contentAlignment = Alignment.Center,
          modifier = Modifier
            .size(56.dp)
            .alpha(if (!canSwitchCamera) 0f else 1f)
            .background(Color.Black.copy(alpha = 0.4f), CircleShape)
            .ncPress("Switch camera", canSwitchCamera) { controller.switchCamera() },
        ) {
          switchCameraIcon(Color.White, Modifier.size(24.dp))
        }
      }
    }
  }
}

/**
 * Draws a progress arc clockwise from 12 o'clock; a progress of 0.5 sweeps 180 degrees.
 */
@Composable
@JvmName("labelBox")
fun labelBox(progress: Float, color: Color, modifier: Modifier) {
  Canvas(modifier) {
    val trackWidth = 5.dp.toPx()
    drawArc(
      color = color,
      startAngle = -90f,
      sweepAngle = 360f * progress,
      useCenter = false,
      style = Stroke(width = trackWidth, cap = StrokeCap.Round),
    )
  }
}

/**
 * Draws one day: a label, a completion ring with a status icon, and a spoken summary. With
 * showDate the label is the date, otherwise a weekday letter.
 */
@Composable
fun calendarDayContent(
  day: Int,
  workout: NativeCalendarWorkout?,
  todayDay: Int,
  isSelected: Boolean,
  showDate: Boolean,
  palette: NCPalette,
  modifier: Modifier,
) {
  val isDark = palette.isDark
  val isToday = day == todayDay
  val groups = workout?.groups
  // A day with no workout, or with a workout that has no groups, counts as a rest day.
  val isRestDay = groups == null || groups.isEmpty()
  // Today's done state uses isComplete, while other days use hasCompleted.
  val isDone = !isRestDay &&
    (if (isToday) workout != null && workout.isComplete else workout != null && workout.hasCompleted)
  val isFuture = day > todayDay
  // Future days and rest days always show an empty ring, whatever their stored completion.
  val progress = if (!isFuture && !isRestDay && workout != null) workout.completion else 0.0
  val isFirstOfMonth = CalendarDates.toCivilDate(day).day == 1
  // A past or current workout day is accented once done or when it is today; an unfinished past
  // day uses the pending colour. Rest and future days use the neutral colour for the current
  // theme.
  val ringColor = if (!isRestDay && !isFuture) {
    if (!isDone && !isToday) NCColors.pending else NCColors.accent
  } else if (isDark) {
    NCColors.darkNeutral
  } else {
    NCColors.neutral
  }
  // Today's label is always accented; the first of the month gets its own colour only when dates
  // are shown.
  val labelColor = if (isToday) {
    NCColors.accent
  } else if (showDate && isFirstOfMonth) {
    palette.monthStartColor()
  } else if (isDark) {
    NCColors.darkText
  } else {
    palette.textColor()
  }

  // Day 0 is a Monday, so the weekday index is the day number modulo 7.
  val date = CalendarDates.toCivilDate(day)
  // Adding 7 before the second modulo keeps negative days in range; day -1 gives (-1 + 7) % 7 = 6.
  val weekdayIndex = (day % 7 + 7) % 7
  // The spoken text is the weekday, month, day and year, then "today" when it applies, then one
  // status. Completion is truncated to a whole percent, so 0.456 reads as "45 percent done".
  val description = buildList {
    add(
      "${CalendarDates.weekdayNames[weekdayIndex]}, ${CalendarDates.monthNames[date.month - 1]} " +
        "${date.day}, ${date.year}",
    )
    if (isToday) add("today")
    if (isRestDay) {
      add("rest day")
    } else if (isDone) {
      add("workout done")
    } else {
      add("workout, ${(100 * (workout?.completion ?: 0.0)).toInt()} percent done")
    }
  }.joinToString(", ")

  // Merging descendants makes the whole cell one accessibility node carrying the summary and the
  // selected state.
  Box(
    contentAlignment = Alignment.Center,
    modifier = modifier
      .fillMaxSize()
      .padding(2.dp)
      .semantics(mergeDescendants = true) {
        contentDescription = description
        selected = isSelected
      },
  ) {
    val background = if (isSelected) {
      if (isDark) palette.selectedBackground().copy(alpha = 0.6f) else NCColors.neutral.copy(alpha = 0.16f)
    } else {
      Color.Transparent
    }
    Column(
      verticalArrangement = Arrangement.spacedBy(8.dp),
      horizontalAlignment = Alignment.CenterHorizontally,
      modifier = Modifier
        .background(background, RoundedCornerShape(10.dp))
        .padding(start = 4.dp, top = 6.dp, end = 4.dp, bottom = 8.dp),
    ) {
      // On the first of a month the label becomes the month's first three letters followed by "
      // 1", which marks month boundaries in the strip.
      val label = if (showDate) {
        val labelDate = CalendarDates.toCivilDate(day)
        if (labelDate.day == 1) {
          CalendarDates.monthNames[labelDate.month - 1].take(3) + " 1"
        } else {
          labelDate.day.toString()
        }
      } else {
        listOf("M", "T", "W", "T", "F", "S", "S")[weekdayIndex]
      }
      val labelStyle = if (showDate && isFirstOfMonth) AppFonts.style(700, 15.sp) else AppFonts.style(600, 15.sp)
      Text(
        text = label,
        overflow = TextOverflow.Clip,
        softWrap = false,
        maxLines = 1,
        style = labelStyle.copy(color = labelColor),
      )
      Box(
        contentAlignment = Alignment.Center,
        modifier = Modifier.size(44.dp),
      ) {
        // A faint full circle at 25% alpha forms the track, and the arc on top sweeps clockwise
        // from 12 o'clock by the completion fraction.
        Canvas(modifier = Modifier.fillMaxSize().padding(2.dp)) {
          val strokeWidth = 3.dp.toPx()
          drawCircle(color = ringColor.copy(alpha = 0.25f), style = Stroke(strokeWidth))
          drawArc(
            color = ringColor,
            startAngle = -90f,
            sweepAngle = (360 * progress).toFloat(),
            useCenter = false,
            style = Stroke(width = strokeWidth, cap = StrokeCap.Round),
          )
        }
        // Rest days show only the bare ring, with no icon.
        if (!isRestDay) {
          if (isDone) {
            iconGlyph(AppIcon.checkRounded, 25f, ringColor, 700)
          } else {
            iconGlyph(AppIcon.pending, 22f, ringColor)
          }
        }
      }
    }
  }
}

/**
 * Two 130 degree arcs on opposite sides of a circle, 200 to 330 and 20 to 150 degrees, each ending
 * in an arrow head.
 */
@Composable
fun switchCameraIcon(color: Color, modifier: Modifier) {
  Canvas(modifier) {
    // The radius and stroke scale with the smaller side, so the icon keeps its proportions in any
    // box.
    val radius = size.minDimension * 0.34f
    val strokeWidth = size.minDimension * 0.09f
    val arcSize = Size(radius * 2, radius * 2)
    val topLeft = Offset(center.x - radius, center.y - radius)
    drawArc(color, 200f, 130f, false, topLeft, arcSize, style = Stroke(strokeWidth, cap = StrokeCap.Round))
    drawArc(color, 20f, 130f, false, topLeft, arcSize, style = Stroke(strokeWidth, cap = StrokeCap.Round))
    // The heads sit at the end angles of the two arcs, 330 and 150 degrees.
    drawArrowHead(center, radius, color, 330f, 1f)
    drawArrowHead(center, radius, color, 150f, 1f)
  }
}

/** Draws a small filled arrow head on the circle of [radius] around [center] at [angleDegrees]. */
fun DrawScope.drawArrowHead(center: Offset, radius: Float, color: Color, angleDegrees: Float, scale: Float) {
  // Compose's y axis points down, so positive angles here go clockwise from 3 o'clock.
  val radians = Math.toRadians(angleDegrees.toDouble())
  val tip = Offset(
    Math.cos(radians).toFloat() * radius + center.x,
    radius * Math.sin(radians).toFloat() + center.y,
  )
  // The head is 16% of the canvas's smaller side, times scale.
  val headSize = size.minDimension * 0.16f
  val path = Path()
  path.moveTo(tip.x, tip.y)
  // The triangle's side points are offset along fixed canvas axes, so the head's shape does not
  // rotate with angleDegrees.
  path.lineTo(tip.x - headSize * scale, tip.y - 0.2f * headSize * scale)
  path.lineTo(tip.x - headSize * 0.3f * scale, tip.y + headSize * scale)
  path.close()
  drawPath(path, color)
}

/**
 * Draws one icon from an icon font, or its text fallback when the font asset or the asset manager
 * is not available.
 */
@OptIn(ExperimentalTextApi::class)
@Composable
fun iconGlyph(
  icon: AppIcon,
  size: Float,
  color: Color,
  weight: Int? = null,
  modifier: Modifier = Modifier,
) {
  val fontSet = icon.fontSet
  val assetPath = AppFonts.iconFontAssets[fontSet]
  val assets = AppFonts.assets
  val fontFamily = if (assetPath != null && assets != null) {
    // Font families are cached in the shared AppFonts cache per font set and weight, so each
    // combination is built only once. A null weight gets the plain font, and a given weight also
    // sets the variable-font weight axis.
    AppFonts.iconFontCache.getOrPut(fontSet to weight) {
      if (weight == null) {
        FontFamily(Font(assetPath, assets))
      } else {
        FontFamily(
          Font(
            assetPath,
            assets,
            FontWeight(weight),
            variationSettings = FontVariation.Settings(FontVariation.weight(weight)),
          ),
        )
      }
    }
  } else {
    null
  }

  // clearAndSetSemantics with an empty block hides the glyph from accessibility; the enclosing
  // control supplies the label.
  Box(
    contentAlignment = Alignment.Center,
    modifier = modifier
      .size(size.dp)
      .clearAndSetSemantics { },
  ) {
    if (fontFamily != null) {
      // Character.toChars yields a surrogate pair for code points above the Basic Multilingual
      // Plane, so those glyphs are encoded correctly.
      val glyph = String(Character.toChars(icon.codepoint))
      // Font size and line height both equal the box size in dp, ignoring font scale, so the glyph
      // fills its box exactly.
      Text(
        text = glyph,
        textAlign = TextAlign.Center,
        style = TextStyle(
          color = color,
          fontSize = fixedFontSize(size),
          fontFamily = fontFamily,
          lineHeight = fixedFontSize(size),
        ),
      )
    } else {
      // The fallback text is drawn at 70% of the box size so it fits inside the square.
      Text(
        text = icon.fallback,
        style = TextStyle(color = color, fontSize = fixedFontSize(0.7f * size)),
      )
    }
  }
}

/**
 * Pages through whole weeks, seven day cells per page. It also publishes the pager state and
 * geometry on the handle so outside code can map positions to days.
 */
@Composable
fun weekPagerScreen(
  palette: NCPalette,
  dragState: DayDragState?,
  handle: WeekPagerHandle,
  interactive: Boolean,
  onDayDragStart: (Int, Offset) -> Unit,
  onDayDragMove: (Offset) -> Unit,
  onDayDragEnd: () -> Unit,
  modifier: Modifier,
) {
  val rawState = currentState()
  val highlightFlow = rememberViewHelper()
  val today = rawState.todayDay()
  val firstDayOfWeek = rawState.firstDayOfWeek()
  // The pager spans whole weeks from twelve months back to two months ahead of today.
  val firstWeekStart = CalendarDates.startOfWeek(CalendarDates.firstDayOfMonthOffset(-12, today), firstDayOfWeek)
  // The last day is the end of the week that contains the day before the two-month mark.
  val lastDay = CalendarDates.startOfWeek(CalendarDates.firstDayOfMonthOffset(2, today) - 1, firstDayOfWeek) + 6
  // Both ends fall on week boundaries, so the span divides exactly; for example, first 0 and last
  // 419 give 420 / 7 = 60 weeks.
  val weekCount = (lastDay - firstWeekStart + 1) / 7
  val selectedMultiSelectedDays = rawState.snapshot?.multiSelectedDays?.toSet() ?: emptySet()
  // The initial page is the selected day's week. A week starting on day 14 with firstWeekStart 0
  // gives page 2, clamped so that a day outside the range lands on the first or last page.
  val weekPagerState = rememberPagerState(
    initialPage = ((CalendarDates.startOfWeek(rawState.selectedDay, rawState.firstDayOfWeek()) - firstWeekStart) / 7)
      .coerceIn(0, max(0, weekCount - 1)),
  ) { weekCount }
  val weekHeightPx = with(LocalDensity.current) { 90.dp.toPx() }

  // These handle fields are written on every composition, so they always match the current range
  // and pager.
  handle.pagerState = weekPagerState
  handle.firstWeekStart = firstWeekStart
  handle.weekCount = weekCount
  handle.weekHeightPx = weekHeightPx

  // A new scroll request animates back to the selected day's week, using the same page calculation
  // as the initial page.
  LaunchedEffect(rawState.weekScrollRequest) {
    weekPagerState.animateScrollToPage(
      ((CalendarDates.startOfWeek(rawState.selectedDay, rawState.firstDayOfWeek()) - firstWeekStart) / 7)
        .coerceIn(0, max(0, weekCount - 1)),
    )
  }

  // The pager's root coordinates go on the handle; turning interactive off also stops the user
  // from swiping.
  HorizontalPager(
    state = weekPagerState,
    modifier = modifier.onGloballyPositioned { handle.coordinates = it },
    userScrollEnabled = interactive,
  ) { page ->
    Row(modifier = Modifier.fillMaxSize()) {
      // Page p, column o shows day firstWeekStart + 7p + o.
      repeat(7) { offset ->
        calendarDayCell(
          day = firstWeekStart + page * 7 + offset,
          multiSelectedDays = selectedMultiSelectedDays,
          dragState = dragState,
          palette = palette,
          interactive = interactive,
          events = highlightFlow,
          onDayDragStart = onDayDragStart,
          onDayDragMove = onDayDragMove,
          onDayDragEnd = onDayDragEnd,
        )
      }
    }
  }
}

/**
 * A filled send arrow: its tip is at the middle of the right edge, and a notch a quarter of the
 * way across the width forms its tail.
 */
@Composable
fun sendIcon(color: Color, modifier: Modifier) {
  Canvas(modifier) {
    val path = Path().apply {
      moveTo(0f, 0f)
      lineTo(size.width, size.height / 2)
      lineTo(0f, size.height)
      lineTo(size.width * 0.25f, size.height / 2)
      close()
    }
    drawPath(path, color)
  }
}

/**
 * A red shape inside an 82 dp white ring. It animates from a 68 dp circle to a 34 dp rounded
 * square while recording.
 */
@Composable
fun recordButton(
  isRecording: Boolean,
  enabled: Boolean,
  onClick: () -> Unit,
) {
  // Both size and corner use the same spring so they move together. A 34 dp corner on a 68 dp
  // shape is half its size, which makes a circle.
  val diameter by animateDpAsState(
    targetValue = if (isRecording) 34.dp else 68.dp,
    animationSpec = spring(dampingRatio = 0.8f, stiffness = 600f),
    label = "record",
  )
  val corner by animateDpAsState(
    targetValue = if (isRecording) 8.dp else 34.dp,
    animationSpec = spring(dampingRatio = 0.8f, stiffness = 600f),
    label = "corner",
  )
  Box(
    contentAlignment = Alignment.Center,
    modifier = Modifier
      .size(82.dp)
      .border(5.dp, Color.White, CircleShape)
      .ncPress(if (isRecording) "Stop recording" else "Record", enabled) { onClick() },
  ) {
    Box(
      modifier = Modifier
        .size(diameter)
        .background(Color.Red, RoundedCornerShape(corner)),
    )
  }
}

/**
 * Loops the recorded take in a muted-control player, with Retake and Send buttons.
 */
@Composable
fun videoPreviewPanel(
  file: NCTake,
  onRetake: () -> Unit,
  onSend: () -> Unit,
) {
  val context = LocalContext.current
  // The player is keyed on the video file, so a new take builds a new player. It repeats the
  // single item and starts as soon as it is ready.
  val player: ExoPlayer = remember(file.file) {
    ExoPlayer.Builder(context)
      .build().apply {
        repeatMode = Player.REPEAT_MODE_ONE
        setMediaItem(MediaItem.fromUri(Uri.fromFile(file.file)))
        prepare()
        playWhenReady = true
      }
  }
  // Keyed on the player, so the old player is released when a new take replaces it, as well as
  // when the panel leaves.
  DisposableEffect(player) { onDispose { player.release() } }

  Box(modifier = Modifier.fillMaxSize()) {
    // The controller UI is turned off, so only the two buttons below act on the take. The view
    // drops its player reference on release so that it does not keep the released player.
    AndroidView(
      factory = { viewContext ->
        PlayerView(viewContext).apply {
          this.player = player
          useController = false
        }
      },
      modifier = Modifier.fillMaxSize(),
      onRelease = { playerView -> playerView.player = null },
    )
    Row(
      horizontalArrangement = Arrangement.spacedBy(16.dp),
      verticalAlignment = Alignment.Top,
      modifier = Modifier
        .align(Alignment.BottomCenter)
        .windowInsetsPadding(WindowInsets.safeDrawing)
        .padding(start = 24.dp, end = 24.dp, bottom = 28.dp),
    ) {
      Box(
        contentAlignment = Alignment.Center,
        modifier = Modifier
          .weight(1f)
          .background(Color.Black.copy(alpha = 0.55f), CircleShape)
          .border(1.dp, Color.White.copy(alpha = 0.6f), CircleShape)
          .ncPress("Retake") { onRetake() }
          .padding(vertical = 16.dp),
      ) {
        Text(
          text = "Retake",
          style = AppFonts.style(600, 15.sp).copy(color = Color.White),
        )
      }
      Row(
        horizontalArrangement = Arrangement.spacedBy(8.dp, Alignment.CenterHorizontally),
        verticalAlignment = Alignment.CenterVertically,
        modifier = Modifier
          .weight(1f)
          .background(NCColors.accent, CircleShape)
          .ncPress("Send") { onSend() }
          .padding(vertical = 16.dp),
      ) {
        Text(
          text = "Send",
          style = AppFonts.style(600, 15.sp).copy(color = Color.Black),
        )
        sendIcon(Color.Black, Modifier.size(15.dp))
      }
    }
  }
}

/**
 * Shows the time elapsed since the recording start value it is given. A new start value restarts
 * the count at 0.
 */
@Composable
fun timerLabel(timer: Long) {
  val elapsedSeconds = remember { mutableIntStateOf(0) }
  LaunchedEffect(timer) {
    elapsedSeconds.intValue = 0
    // The count advances one second per delay tick; it counts ticks while composed rather than
    // reading the clock.
    while (true) {
      delay(1_000)
      elapsedSeconds.intValue += 1
    }
  }
  Row(
    horizontalArrangement = Arrangement.spacedBy(8.dp),
    verticalAlignment = Alignment.CenterVertically,
    modifier = Modifier
      .background(Color.Black.copy(alpha = 0.45f), CircleShape)
      .padding(horizontal = 12.dp, vertical = 8.dp),
  ) {
    Box(modifier = Modifier.size(10.dp).background(Color.Red, CircleShape))
    // For example, 75 seconds shows "1:15 / 2:00". The text turns red from 105 seconds, that is
    // 1:45, onward.
    Text(
      text = String.format("%d:%02d / 2:00", elapsedSeconds.intValue / 60, elapsedSeconds.intValue % 60),
      style = AppFonts.style(600, 15.sp)
        .copy(color = if (elapsedSeconds.intValue < 105) Color.White else Color.Red),
    )
  }
}

@Composable
fun dotIcon(color: Color, modifier: Modifier) {
  Canvas(modifier) {
    drawCircle(color)
  }
}

/**
 * Shows only the selected day's week in a fixed 90 dp strip, using weekday letters instead of
 * dates. Its width comes from winWidthDp, not from the measured constraints.
 */
@Composable
fun weekCalendarPager(
  palette: NCPalette,
  winWidthDp: Float,
  highlightHeightDp: Int?,
  calendarEnabled: Boolean,
  onDayDragStart: (Int, Offset) -> Unit,
  onDayDragMove: (Offset) -> Unit,
  onDayDragEnd: () -> Unit,
  modifier: Modifier,
) {
  val state = currentState()
  val highlightState = rememberViewHelper()
  BoxWithConstraints(
    modifier = modifier
      .fillMaxWidth()
      .height(90.dp)
      .clipToBounds(),
  ) {
    // The shown week follows the selected day and the first-day-of-week setting each time it
    // recomposes.
    val weekStart = CalendarDates.startOfWeek(state.selectedDay, state.firstDayOfWeek())
    Row(modifier = Modifier.width(winWidthDp.dp).fillMaxHeight()) {
      repeat(7) { offset ->
        val day = weekStart + offset
        // Dragging needs both calendarEnabled and an unlocked calendar, while tapping to select a
        // day always works.
        calendarDayContent(
          day,
          state.workoutFor(day),
          state.todayDay(),
          day == state.selectedDay,
          false,
          palette,
          Modifier
            .weight(1f)
            .dragDayModifier(day, calendarEnabled && !state.isLocked(), onDayDragStart, onDayDragMove, onDayDragEnd)
            .clickable(interactionSource = remember { MutableInteractionSource() }, indication = null) {
              highlightState.selectDay(state, day)
            },
        )
      }
    }
    // An optional accent bar along the bottom edge, as tall as the given height, drawn over the
    // day cells.
    if (highlightHeightDp != null) {
      Box(
        modifier = Modifier
          .align(Alignment.BottomCenter)
          .fillMaxWidth()
          .height(highlightHeightDp.dp)
          .background(NCColors.accent),
      )
    }
  }
}
