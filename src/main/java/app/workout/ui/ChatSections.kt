/*
 * Renders the per-exercise detail screen of a workout session as a bottom sheet holding a
 * horizontal pager, one scrolling page per exercise. TabbedContent animates the sheet in and out
 * and keeps the pager page and the session's open exercise in step in both directions. Each page
 * (MessageContent) stacks a video, description, coach and form buttons, a timer, feedback and the
 * day-by-day set history built by MessageGroups and NoteGroup. Every section reads and changes the
 * shared session through currentState(), so taps only call session methods and the UI redraws from
 * the new state. Videos use Media3 ExoPlayer, and the timer, pin and play icons are drawn on
 * Canvas.
 */
package app.workout.ui

import android.graphics.Bitmap
import androidx.activity.compose.BackHandler
import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.CubicBezierEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableDoubleStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.runtime.withFrameMillis
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.semantics.CollectionItemInfo
import androidx.compose.ui.semantics.collectionItemInfo
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import java.util.Locale
import kotlin.math.ceil
import kotlin.math.roundToInt
import kotlinx.coroutines.launch

/**
 * Easing for the sheet slide and scrim fade in TabbedContent, so both animations follow the same
 * curve.
 */
val EmphasizedEasing = CubicBezierEasing(0.23f, 1.0f, 0.32f, 1.0f)

@Composable
fun FeedbackSection(exercise: NativeExercisePage, feedback: String, palette: NCPalette) {
    val workoutSessionState = currentState()
    // Keyed on exercise.id so that when the pager shows another exercise the card starts collapsed
    // again.
    var expanded by remember(exercise.id) { mutableStateOf(false) }
    Column(
        modifier = Modifier.padding(horizontal = 20.dp),
        verticalArrangement = Arrangement.spacedBy(4.dp)
    ) {
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            Text("Latest feedback  -", style = NCType.font(600, 15.sp).copy(color = palette.text))
            Text(
                "Open in Chat",
                modifier = Modifier.semanticClickable(label = "Open in chat") { workoutSessionState.openChat(exercise) },
                style = NCType.font(600, 15.sp).copy(color = NCColors.Accent)
            )
        }
        Text(
            feedback,
            modifier = Modifier
                .fillMaxWidth()
                .background(palette.surface, RoundedCornerShape(12.dp))
                .animateContentSize(tween(200))
                .semanticClickable { expanded = !expanded }
                .padding(12.dp),
            overflow = TextOverflow.Ellipsis,
            maxLines = if (expanded) Int.MAX_VALUE else 2,
            style = NCType.font(400, 15.sp).copy(color = palette.textSecondary)
        )
        Spacer(modifier = Modifier.height(8.dp))
    }
}

@Composable
fun CoachChatSection(exercise: NativeExercisePage, palette: NCPalette) {
    val workoutSessionState = currentState()
    val shape = RoundedCornerShape(12.dp)
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 20.dp, top = 20.dp, end = 20.dp),
        horizontalArrangement = Arrangement.spacedBy(20.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Box(
            modifier = Modifier
                .weight(1f)
                .shadow(
                    elevation = 4.dp,
                    shape = shape,
                    ambientColor = NCColors.Outline.copy(alpha = 0.4f),
                    spotColor = NCColors.Outline.copy(alpha = 0.4f)
                )
                .background(if (palette.isDark) NCColors.ChatCardDark else palette.card, shape)
                .border(1.dp, NCColors.Outline, shape)
                .semanticClickable(label = "Coach chat") { workoutSessionState.openCoachChat() }
                .padding(vertical = 15.dp),
            contentAlignment = Alignment.Center
        ) {
            Text("COACH CHAT", style = NCType.font(400, 15.sp).copy(color = palette.text))
        }
        if (exercise.formEnabled) {
            val workoutFormStatus = exercise.formStatus
            Column(modifier = Modifier.weight(1f)) {
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .shadow(
                            elevation = 4.dp,
                            shape = shape,
                            ambientColor = NCColors.Accent.copy(alpha = 0.4f),
                            spotColor = NCColors.Accent.copy(alpha = 0.4f)
                        )
                        .background(Brush.linearGradient(listOf(NCColors.Accent, NCColors.AccentEnd)), shape)
                        .semanticClickable(label = "Send in form", enabled = workoutFormStatus != "inProgress") {
                            workoutSessionState.sendForm(exercise)
                        }
                        .padding(vertical = 16.dp),
                    contentAlignment = Alignment.Center
                ) {
                    StatusMessage(workoutFormStatus, palette.card)
                }
                Spacer(modifier = Modifier.height(20.dp))
            }
        }
    }
}

@Composable
fun MessageGroups(exerciseId: String, palette: NCPalette) {
    val workoutSessionState = currentState()
    // With no page loaded the map is empty and nothing is drawn.
    val container = workoutSessionState.page?.historyByDay ?: emptyMap()
    val calendarDay = workoutSessionState.today()
    val earlierGroups = ArrayList<NativeExerciseHistoryDay>()
    val dayGroups = ArrayList<NativeExerciseHistoryDay>()
    // Keys are day numbers where larger means later, so sorting descending puts the newest day
    // first and any day after today is skipped.
    for (intValue in container.keys.sortedDescending()) {
        if (intValue > calendarDay) continue
        val sets = container[intValue]?.exercises?.firstOrNull { it.exerciseId == exerciseId }?.sets
        // A day is dropped when it has no entry for this exercise or that entry has no sets.
        if (sets.isNullOrEmpty()) continue
        // Past days are only listed when one of their sets has something to show
        if (intValue != calendarDay &&
            sets.none { it.completed || it.hasMedia || it.pinned || !it.note.isNullOrEmpty() }
        ) continue
        val group = NativeExerciseHistoryDay(intValue, sets, false)
        // A past day with a pinned set is added twice, once as a compact earlier group at the top
        // and once in its normal place. Example: today 50 and days 51, 50, 48 (pinned set) and 45
        // (only empty, uncompleted sets) give the order 48 earlier, 50, 48; 51 is in the future
        // and 45 has nothing to show.
        if (sets.any { it.pinned } && intValue != calendarDay) {
            earlierGroups.add(NativeExerciseHistoryDay(intValue, sets, true))
        }
        dayGroups.add(group)
    }
    val groups = earlierGroups + dayGroups
    Column(
        modifier = Modifier.padding(horizontal = 8.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        for (group in groups) {
            // Keying by group.key() keeps each group's remembered note text tied to its group when
            // the list changes.
            key(group.key()) {
                NoteGroup(group, exerciseId, palette)
            }
        }
    }
}

@Composable
fun MessageContent(exercise: NativeExercisePage, isActive: Boolean, palette: NCPalette) {
    val workoutSessionState = currentState()
    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
    ) {
        // The video block is shown only when a thumbnail id exists, even if a stream id is also
        // set.
        if (exercise.thumbnailPlaybackId != null) {
            Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.Center) {
                VideoAttachment(exercise, isActive, palette, Modifier.widthIn(max = 520.dp).fillMaxWidth())
            }
        }
        ExpandableText(exercise, palette, Modifier.padding(horizontal = 20.dp))
        // The coach chat row appears only when the page sets coachChatEnabled to true; a missing
        // page hides it.
        if (workoutSessionState.page?.coachChatEnabled == true) {
            CoachChatSection(exercise, palette)
        }
        Spacer(modifier = Modifier.height(16.dp))
        val timer = exercise.timer
        if (timer != null) {
            TimerControls(
                timer,
                palette,
                Modifier.padding(start = 20.dp, top = 10.dp, end = 20.dp, bottom = 20.dp)
            ) { workoutSessionState.toggleTimer(exercise) }
        }
        Spacer(modifier = Modifier.height(16.dp))
        val feedback = exercise.feedback
        if (feedback != null) {
            FeedbackSection(exercise, feedback, palette)
            Spacer(modifier = Modifier.height(16.dp))
        }
        MessageGroups(exercise.id, palette)
        // Extra empty space after the history so the last rows can be scrolled well above the
        // bottom of the page.
        Spacer(modifier = Modifier.height(300.dp))
    }
}

@Composable
fun TabbedContent(palette: NCPalette) {
    val workoutSessionState = currentState()
    val focusManager = LocalFocusManager.current
    val density = LocalDensity.current
    val exercises = workoutSessionState.page?.exercises ?: emptyList()
    val openExerciseId = workoutSessionState.openExerciseId
    // Keeps the last opened exercise on screen while the sheet animates out
    var currentActiveTab by remember { mutableStateOf<String?>(null) }
    if (openExerciseId != null) {
        currentActiveTab = openExerciseId
    }
    val sheetProgress = remember { Animatable(0f) }
    val scrimAlpha = remember { Animatable(0f) }
    // Keyed on whether an exercise is open, not on which one, so swiping between exercises does
    // not restart the animation. The scrim runs in a child coroutine so both animate together, and
    // the code after animateTo waits for the sheet to finish before clearing the tab.
    LaunchedEffect(openExerciseId != null) {
        val target = if (openExerciseId != null) 1f else 0f
        launch { scrimAlpha.animateTo(target, tween(easing = EmphasizedEasing)) }
        sheetProgress.animateTo(target, tween(easing = EmphasizedEasing))
        if (openExerciseId == null) {
            currentActiveTab = null
        }
    }
    // Back closes the exercise only while no other sheet is active, so an open sheet gets the back
    // press first. Clearing focus first also makes any note being edited save through its focus
    // listener.
    BackHandler(enabled = openExerciseId != null && workoutSessionState.activeSheet == null) {
        focusManager.clearFocus()
        workoutSessionState.closeExercise()
    }
    val activeTab = currentActiveTab
    // Nothing is drawn after the closing animation clears the tab, or when there are no exercises.
    if (activeTab == null || exercises.isEmpty()) return
    val indexOfFirst = exercises.indexOfFirst { it.id == activeTab }
    // If the active id is no longer in the list, indexOfFirst gives -1 and the pager starts at
    // page 0.
    val pagerState = rememberPagerState(initialPage = indexOfFirst.coerceAtLeast(0)) { exercises.size }
    // Moves the pager when the open exercise changes from outside, or when the list of ids changes
    // and shifts its index. It jumps without animation and does nothing if the pager is already
    // there.
    LaunchedEffect(openExerciseId, exercises.map { it.id }) {
        val index = exercises.indexOfFirst { it.id == openExerciseId }
        if (index >= 0 && index != pagerState.currentPage) {
            pagerState.scrollToPage(index)
        }
    }
    // The flow collector below lives as long as pagerState, so it reads the list through this
    // updated state rather than the one captured when it started.
    val currentExercises by rememberUpdatedState(exercises)
    LaunchedEffect(pagerState) {
        // Reports pages the user swipes to. It reacts only once a swipe settles, and the id check
        // stops it from reopening the exercise that the scroll effect above just moved to, which
        // avoids a loop between the two effects.
        snapshotFlow { pagerState.settledPage }.collect { page ->
            val exercise = currentExercises.getOrNull(page)
            if (exercise != null && exercise.id != workoutSessionState.openExerciseId) {
                focusManager.clearFocus()
                workoutSessionState.openExercise(exercise.id)
            }
        }
    }
    val topPadding = WindowInsets.statusBars.asPaddingValues().calculateTopPadding()
    BoxWithConstraints(modifier = Modifier.fillMaxSize()) {
        val sheetHeightPx = with(density) { maxHeight.toPx() }
        Box(
            modifier = Modifier
                .fillMaxSize()
                .graphicsLayer { alpha = scrimAlpha.value }
                .background(palette.surface)
        )
        HorizontalPager(
            state = pagerState,
            modifier = Modifier
                .fillMaxSize()
                .padding(top = topPadding)
                .graphicsLayer { translationY = (1f - sheetProgress.value) * sheetHeightPx },
            key = { page -> exercises[page].id }
        ) { page ->
            MessageContent(exercises[page], page == pagerState.currentPage, palette)
        }
    }
}

@Composable
fun ExpandableText(exercise: NativeExercisePage, palette: NCPalette, modifier: Modifier) {
    val description = exercise.description
    var expanded by remember(exercise.id) { mutableStateOf(false) }
    Column(modifier = modifier) {
        Spacer(modifier = Modifier.height(24.dp))
        // Example: name "Squat" with subtitle "Barbell" gives "Squat - Barbell"; an empty subtitle
        // leaves just the name.
        val title = if (exercise.subtitle.isNotEmpty()) exercise.name + " - " + exercise.subtitle else exercise.name
        Text(title, style = NCType.font(600, 17.sp).copy(color = palette.text))
        val lockLabel = exercise.lockLabel
        if (lockLabel != null) {
            Spacer(modifier = Modifier.height(14.dp))
            Row(
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The lock icon is shown for any lock label, coloured by whether the exercise is
                // locked now.
                IconGlyph(NCIcon.lock, 18.dp, if (exercise.isLocked) NCColors.LockActive else NCColors.Muted)
                Text(lockLabel, style = NCType.font(600, 17.sp).copy(color = NCColors.Muted))
            }
        }
        if (description.isNotEmpty()) {
            Spacer(modifier = Modifier.height(14.dp))
            // Collapsing is offered when the text is over 160 characters or has at least four line
            // breaks. Example: five short lines have four breaks, so they get a toggle even though
            // they are short; a 100-character, three-line text gets none and the click is
            // disabled.
            val shouldTruncate = description.length > 160 || description.count { it == '\n' } >= 4
            Column(
                modifier = Modifier
                    .animateContentSize(tween(200))
                    .semanticClickable(
                        label = if (expanded) "Show less" else "Show more",
                        enabled = shouldTruncate
                    ) { expanded = !expanded },
                verticalArrangement = Arrangement.spacedBy(4.dp)
            ) {
                Text(
                    description,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = if (expanded) Int.MAX_VALUE else 4,
                    style = NCType.font(400, 15.sp).copy(color = palette.textSecondary)
                )
                if (shouldTruncate) {
                    Text(
                        if (expanded) "Show less" else "Show more",
                        style = NCType.font(600, 15.sp).copy(color = NCColors.Accent)
                    )
                }
            }
        }
    }
}

@Composable
fun VideoAttachment(exercise: NativeExercisePage, enabled: Boolean, palette: NCPalette, modifier: Modifier) {
    val context = LocalContext.current
    // Stays null until the user taps play; keyed on exercise.id so another exercise starts without
    // a player.
    var player by remember(exercise.id) { mutableStateOf<ExoPlayer?>(null) }
    var isFullscreen by remember { mutableStateOf(false) }
    val shape = RoundedCornerShape(12.dp)
    // When the pager leaves this page, enabled turns false and the playing video is paused but
    // kept, so it can resume later.
    LaunchedEffect(enabled) {
        if (!enabled) {
            player?.pause()
        }
    }
    // Releases the tapped player when the exercise changes or the view leaves composition.
    DisposableEffect(exercise.id) {
        onDispose { player?.release() }
    }
    Box(
        modifier = modifier
            .aspectRatio(exercise.aspectRatio().toFloat())
            .clip(shape)
            .background(if (palette.isDark) Color(0xFF1E293B) else NCColors.LightSurface, RectangleShape),
        contentAlignment = Alignment.Center
    ) {
        val exoPlayer = player
        if (exoPlayer != null) {
            // While fullscreen is open the inline view lets go of the player (isAttached false),
            // so only the dialog's view shows it.
            PlayerView(exoPlayer, Modifier.fillMaxSize(), { isFullscreen = true }, !isFullscreen)
        } else {
            val streamPlaybackId = exercise.streamPlaybackId
            val streamUrl = if (streamPlaybackId != null) "https://stream.mux.com/" + streamPlaybackId + ".m3u8" else null
            // The looping preview runs only on the active page; other pages and exercises with no
            // stream id show the still thumbnail.
            if (streamUrl != null && enabled) {
                VideoStream(streamUrl, Modifier.fillMaxSize())
            } else {
                val thumbnailPlaybackId = exercise.thumbnailPlaybackId
                val thumbnailUrl = if (thumbnailPlaybackId == null) {
                    null
                } else {
                    "https://image.mux.com/" + thumbnailPlaybackId + "/thumbnail.png?width=600&height=" +
                        (600 / exercise.aspectRatio()).roundToInt() + "&time=1"
                }
                if (thumbnailUrl != null) {
                    RemoteImage(thumbnailUrl, Modifier.fillMaxSize())
                }
            }
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .semanticClickable(label = "Play ${exercise.name} video") {
                        val playbackId = exercise.streamPlaybackId
                        if (playbackId != null) {
                            player = ExoPlayer.Builder(context).build().apply {
                                setMediaItem(MediaItem.fromUri("https://stream.mux.com/" + playbackId + ".m3u8"))
                                prepare()
                                play()
                            }
                        }
                    },
                contentAlignment = Alignment.Center
            ) {
                Box(
                    modifier = Modifier
                        .size(56.dp)
                        .background(Color.Black.copy(alpha = 0.45f), CircleShape),
                    contentAlignment = Alignment.Center
                ) {
                    PlayPauseIcon(false, Color.White, Modifier.size(22.dp))
                }
            }
        }
    }
    val fullscreenPlayer = player
    // The dialog reuses the same player, so playback continues from the same point. Dismissing it
    // or pressing the fullscreen button again returns the player to the inline view.
    if (isFullscreen && fullscreenPlayer != null) {
        Dialog(
            onDismissRequest = { isFullscreen = false },
            properties = DialogProperties(usePlatformDefaultWidth = false)
        ) {
            Box(modifier = Modifier.fillMaxSize().background(Color.Black)) {
                PlayerView(fullscreenPlayer, Modifier.fillMaxSize(), { isFullscreen = false }, true)
            }
        }
    }
}

@Composable
fun NoteGroup(nativeExerciseHistoryDay: NativeExerciseHistoryDay, exerciseId: String, palette: NCPalette) {
    val workoutSessionState = currentState()
    // The day that matches the session's selected day gets a filled, rounded background; other
    // days are transparent.
    val isSelectedDay = nativeExerciseHistoryDay.daysAgo == workoutSessionState.selectedDay
    val background = if (isSelectedDay) {
        if (palette.isDark) Color(0xFF1E293B) else NCColors.LightSurface
    } else {
        Color.Transparent
    }
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(background, RoundedCornerShape(12.dp))
            .padding(
                start = 8.dp,
                top = if (nativeExerciseHistoryDay.isEarlier) 4.dp else 16.dp,
                end = 8.dp,
                bottom = 4.dp
            )
    ) {
        NoteItem(nativeExerciseHistoryDay, palette)
        if (!nativeExerciseHistoryDay.isEarlier) {
            WorkoutDialogs.SetHeaderRow(workoutSessionState.page?.usesMetric == true)
            nativeExerciseHistoryDay.notes.forEachIndexed { index, set ->
                key(set.id) {
                    // Each row is tagged as row index of a one-column collection so accessibility
                    // services can announce its position.
                    Box(modifier = Modifier.semantics { collectionItemInfo = CollectionItemInfo(index, 1, 0, 1) }) {
                        WorkoutDialogs.SetRow(nativeExerciseHistoryDay.daysAgo, set, palette)
                    }
                }
            }
            // The editor gets the current number of sets along with the exercise and day.
            WorkoutDialogs.SetsEditor(exerciseId, nativeExerciseHistoryDay.daysAgo, nativeExerciseHistoryDay.notes.size)
        }
    }
}

@Composable
fun NoteItem(group: NativeExerciseHistoryDay, palette: NCPalette) {
    val workoutSessionState = currentState()
    val focusManager = LocalFocusManager.current
    val set = group.notes.firstOrNull()
    val currentGroup by rememberUpdatedState(group)
    // Local copy of the text so typing does not write to the session on every key; keyed on the
    // group so each group keeps its own draft.
    var noteText by remember(group.key()) { mutableStateOf(set?.note ?: "") }
    var isEditing by remember { mutableStateOf(false) }
    // Takes a new note from the session only while the user is not typing, so an update that
    // arrives mid-edit does not wipe the draft.
    LaunchedEffect(set?.note) {
        if (!isEditing) {
            noteText = set?.note ?: ""
        }
    }
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(bottom = if (group.isEarlier) 0.dp else 8.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Box(modifier = Modifier.weight(1f)) {
            val baseStyle = NCType.font(400, 15.sp)
            // The placeholder is drawn under the field inside the same Box and is shown only while
            // the text is empty.
            if (noteText.isEmpty()) {
                Text("Add a note", style = baseStyle.copy(color = NCColors.Muted))
            }
            BasicTextField(
                value = noteText,
                onValueChange = { noteText = it },
                modifier = Modifier
                    .fillMaxWidth()
                    .semantics { }
                    .onFocusChanged { focusState ->
                        if (isEditing && !focusState.isFocused) {
                            workoutSessionState.saveNote(currentGroup, noteText)
                        }
                        isEditing = focusState.isFocused
                    },
                textStyle = baseStyle.copy(color = palette.text),
                keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done),
                keyboardActions = KeyboardActions(onDone = { focusManager.clearFocus() }),
                cursorBrush = SolidColor(NCColors.Accent)
            )
        }
        // The pin button appears only when the first set is pinned already or has a note, so an
        // empty note cannot be pinned.
        if (set != null && (set.pinned || !set.note.isNullOrEmpty())) {
            Box(
                modifier = Modifier
                    .size(32.dp)
                    .semanticClickable(label = if (set.pinned) "Unpin note" else "Pin note") {
                        workoutSessionState.togglePin(group, set)
                    },
                contentAlignment = Alignment.Center
            ) {
                val pinned = set.pinned
                PinIcon(pinned, if (pinned) NCColors.Accent else NCColors.Muted, Modifier.size(18.dp))
            }
        }
        Text(
            dayLabel(group.daysAgo, workoutSessionState.today()),
            style = NCType.font(600, 15.sp).copy(color = NCColors.Muted)
        )
    }
}

/**
 * Turns a day number into a label relative to today. Example with today 100: day 103 gives "3 days
 * from now", 101 "Tomorrow", 100 "Today", 99 "Yesterday", 90 "10 days ago", and 80 or earlier a
 * date.
 */
private fun dayLabel(day: Int, today: Int): String {
    val daysAgo = today - day
    return when {
        daysAgo < -1 -> "${-daysAgo} days from now"
        daysAgo < 0 -> "Tomorrow"
        // By this branch daysAgo can only be 0.
        daysAgo < 1 -> "Today"
        daysAgo == 1 -> "Yesterday"
        daysAgo < 14 -> "$daysAgo days ago"
        else -> {
            // Dates 14 or more days back show a three-letter month and the day, with the year only
            // when it differs from today's year. The month is treated as 1-based, since it indexes
            // monthNames at month - 1.
            val date = CalendarDates.toCivilDate(day)
            var label = CalendarDates.monthNames[date.month - 1].take(3) + " " + date.day
            if (date.year != CalendarDates.toCivilDate(today).year) {
                label = label + ", " + date.year
            }
            label
        }
    }
}

@Composable
fun TimerControls(timer: NativeExerciseTimer, palette: NCPalette, modifier: Modifier, onToggle: () -> Unit) {
    val haptics = rememberHaptics()
    var now by remember { mutableDoubleStateOf(System.currentTimeMillis().toDouble()) }
    // While the timer is playing, the clock is refreshed once per frame so the countdown redraws.
    // A new timer value restarts the effect, and a timer that is not playing stops the loop.
    LaunchedEffect(timer) {
        while (timer.state == ExerciseTimerState.playing) {
            withFrameMillis { now = System.currentTimeMillis().toDouble() }
        }
    }
    val currentTime = now
    val state = timer.state
    val endsAt = timer.endsAt
    // Playing timers compute the time left from endsAt and clamp it at 0, finished ones show 0,
    // and paused or idle ones use the stored remainingMs.
    val remainingMs = if (state == ExerciseTimerState.playing && endsAt != null) {
        maxOf(0, (endsAt - currentTime).toInt())
    } else if (state == ExerciseTimerState.finished) {
        0
    } else {
        timer.remainingMs
    }
    val durationMs = timer.durationMs
    // Share of time left used as the bar width. Example: 30000 of 60000 ms gives 0.5, a
    // half-filled bar; a zero duration gives 0 and avoids dividing by zero.
    val progress = if (durationMs > 0) remainingMs.toFloat() / durationMs else 0f
    val timerRunning = timer.state == ExerciseTimerState.playing
    Row(
        modifier = modifier
            .fillMaxWidth()
            .height(88.dp)
            .clip(RoundedCornerShape(16.dp))
            .background(palette.surface, RectangleShape)
            .semanticClickable(label = if (timerRunning) "Pause timer" else "Start timer") {
                haptics.tap()
                onToggle()
            },
        verticalAlignment = Alignment.CenterVertically
    ) {
        Box(modifier = Modifier.fillMaxHeight().weight(1f)) {
            Box(
                modifier = Modifier
                    .fillMaxHeight()
                    .fillMaxWidth(progress.coerceIn(0f, 1f))
                    .background(NCColors.Accent.copy(alpha = 0.14f), RectangleShape)
            )
            Row(
                modifier = Modifier.fillMaxSize().padding(horizontal = 20.dp),
                horizontalArrangement = Arrangement.spacedBy(16.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Box(modifier = Modifier.width(44.dp), contentAlignment = Alignment.Center) {
                    PlayPauseIcon(timerRunning, NCColors.Accent, Modifier.size(24.dp))
                }
                Text(
                    formatElapsed(ceil(maxOf(0, remainingMs) / 1000.0).toInt()),
                    maxLines = 1,
                    style = NCType.font(700, 44.sp).copy(color = palette.text)
                )
            }
        }
    }
}

/**
 * Formats seconds as m:ss, or as h:mm:ss from one hour on. Example: 65 gives "1:05" and 3725 gives
 * "1:02:05". Locale.US keeps the digits Western in every locale.
 */
private fun formatElapsed(seconds: Int): String {
    val hours = seconds / 3600
    val minutes = seconds % 3600 / 60
    val secs = seconds % 60
    return if (hours > 0) {
        String.format(Locale.US, "%d:%02d:%02d", hours, minutes, secs)
    } else {
        String.format(Locale.US, "%d:%02d", minutes, secs)
    }
}

@Composable
fun VideoStream(url: String, modifier: Modifier) {
    val context = LocalContext.current
    val player = remember(url) {
        ExoPlayer.Builder(context).build().apply {
            volume = 0f
            repeatMode = Player.REPEAT_MODE_ONE
            setMediaItem(MediaItem.fromUri(url))
            prepare()
            play()
        }
    }
    // Releases the player when the url changes or the preview leaves composition, as the player
    // holds its own resources.
    DisposableEffect(player) {
        onDispose { player.release() }
    }
    AndroidView(
        factory = { ctx ->
            androidx.media3.ui.PlayerView(ctx).apply {
                this.player = player
                useController = false
            }
        },
        modifier = modifier,
        onRelease = { view -> view.player = null },
        update = { view -> view.player = player }
    )
}

@Composable
@JvmName("PinIcon")
fun PinIcon(pinned: Boolean, color: Color, modifier: Modifier) {
    Canvas(modifier = modifier) {
        val radius = size.minDimension / 4
        val head = Offset(size.width / 2, radius * 1.5f)
        if (pinned) {
            drawCircle(color, radius, head)
        } else {
            drawCircle(color, radius, head, style = Stroke(width = 1.5.dp.toPx()))
        }
        drawLine(color, Offset(head.x, head.y + radius), Offset(head.x, size.height), strokeWidth = 1.5.dp.toPx())
    }
}

@Composable
@JvmName("PlayPauseIcon")
fun PlayPauseIcon(playing: Boolean, color: Color, modifier: Modifier) {
    Canvas(modifier = modifier) {
        if (playing) {
            val barWidth = size.width / 4
            drawRect(color, topLeft = Offset(size.width / 8, 0f), size = Size(barWidth, size.height))
            drawRect(color, topLeft = Offset(size.width * 5 / 8, 0f), size = Size(barWidth, size.height))
        } else {
            val triangle = Path().apply {
                moveTo(size.width / 6, 0f)
                lineTo(size.width, size.height / 2)
                lineTo(size.width / 6, size.height)
                close()
            }
            drawPath(triangle, color)
        }
    }
}

@Composable
fun PlayerView(player: Player, modifier: Modifier, onFullscreenClick: () -> Unit, isAttached: Boolean) {
    val currentOnFullscreenClick by rememberUpdatedState(onFullscreenClick)
    AndroidView(
        factory = { ctx ->
            androidx.media3.ui.PlayerView(ctx).apply {
                // The listener is set once in factory, so it calls the lambda through updated
                // state to always use the newest callback.
                setFullscreenButtonClickListener { currentOnFullscreenClick() }
            }
        },
        modifier = modifier,
        onRelease = { view -> view.player = null },
        update = { view -> view.player = if (isAttached) player else null }
    )
}

@Composable
fun RemoteImage(url: String, modifier: Modifier) {
    // Loads the bitmap off composition and restarts the load when the url changes; nothing is
    // drawn until a non-null bitmap arrives.
    val bitmap by produceState<Bitmap?>(initialValue = null, url) {
        value = loadBitmap(url)
    }
    val value = bitmap
    if (value != null) {
        Image(
            value.asImageBitmap(),
            contentDescription = null,
            modifier = modifier,
            contentScale = ContentScale.Crop
        )
    }
}

@Composable
fun StatusMessage(status: String, color: Color) {
    val style = NCType.font(600, 15.sp).copy(color = color)
    when (status) {
        "inProgress", "paused" -> {
            Row(
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                CircularProgressIndicator(modifier = Modifier.size(14.dp), color = color, strokeWidth = 2.dp)
                Text("SENDING...", style = style)
            }
        }
        "finished" -> {
            Row(
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text("FORM SENT", style = style)
                CheckMark(color, Modifier.size(12.dp))
            }
        }
        "error" -> Text("ERROR", style = style)
        else -> Text("SEND IN FORM", style = style)
    }
}
