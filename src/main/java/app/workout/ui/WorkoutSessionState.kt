package app.workout.ui

import app.action.ActionEnvelope
import dispatch.ActionDispatcher
import app.bridge.PendingDispatch
import callbacks.DismissAction
import java.util.Calendar
import java.util.UUID

// Snapshot-backed state for the native calendar and per-exercise pages.
class WorkoutSessionState(
    val dispatcher: ActionDispatcher,
    initial: NativeCalendarSnapshot?,
    val repository: DismissAction,
) {
    /**
     * Stays null until a snapshot is applied. Readers fall back to defaults: one set, tracking
     * off, today from the device clock.
     */
    var snapshot: NativeCalendarSnapshot? = null
    var currentDay: Int = initial?.selectedDay ?: Calendar.getInstance().let { calendar ->
        dayIndexFromCalendarDate(
            year = calendar.get(Calendar.YEAR),
            month1Based = calendar.get(Calendar.MONTH) + 1,
            dayOfMonth = calendar.get(Calendar.DAY_OF_MONTH)
        )
    }
    var pendingNotice: NativeCalendarToast? = null
    var pendingPrompt: Prompt? = null
    var onUpdate: (() -> Unit)? = null

    var lastSelectedId: String? = null // group key of the selected exercise page
    var selectedItem: NativeExercisePage? = null
    var busy: Boolean = false
    var active: Boolean = false
    var pendingAction: PendingDispatch? = null
    var eventSink: EventSink? = null
    var lastDay: Int? = null // selected day of the last applied snapshot
    var pendingToggle: Pair<Int, String>? = null // (day, group key) to toggle once that day's workout lists the group
    val restDurations: List<Long> = listOf(400L, 1_500L)

    // Keys of actions that were dispatched and have not settled yet; a key is never dispatched twice at once.
    val pendingKeys = LinkedHashSet<String>()
    // Optimistic completion toggles keyed by [groupKeyOf]. Applied in [getGroupView] right away
    // and dropped at the first snapshot after their action settled.
    val optimisticToggles = LinkedHashMap<String, Boolean>()
    val pendingRemovals = LinkedHashSet<String>() // toggle keys to drop at the next snapshot
    // Groups ([groupKeyOf]) hidden from [getGroupView].
    val hiddenGroupKeys = LinkedHashSet<String>()

    // Bumped on each change, so the screens that read the state redraw.
    val version = androidx.compose.runtime.mutableIntStateOf(0)

    init {
        // lastDay is still null here, so the initial snapshot always sets lastDay and currentDay.
        if (initial != null) applySnapshot(initial)
    }

    fun answerPrompt(prompt: Prompt, confirmed: Boolean) {
        // The prompt is cleared and listeners are notified before either answer is handled, so it
        // closes even when the move is declined.
        pendingPrompt = null
        notifyListener()
        when (prompt) {
            is MoveWorkoutPrompt -> {
                if (!confirmed) return
                val today = getToday()
                // If a move with the same "move" key is still pending, this move is dropped and
                // pendingToggle is left as it was.
                if (pendingKeys.contains("move")) return
                // toggle the group once the moved workout shows up on today
                pendingToggle = today to prompt.groupKey
                dispatchAction(
                    ActionEnvelope(
                        actionType = ActionType.moveWorkout,
                        payload = mapOf("from" to prompt.day, "to" to today, "copy" to false),
                    ),
                    "move",
                    onDismiss = { succeeded ->
                        if (!succeeded && pendingToggle?.second == prompt.groupKey) pendingToggle = null
                    },
                )
            }
            is ConfirmPrompt -> prompt.onAnswer(confirmed)
        }
    }

    fun applySnapshot(newSnapshot: NativeCalendarSnapshot) {
        val day = newSnapshot.selectedDay
        val last = lastDay
        if (last == null || day != last) {
            lastDay = day
            // The selection survives only when the local day already matches, for example after
            // selectDay reported back.
            if (currentDay != day) lastSelectedId = null // selection belongs to another day
            currentDay = day
        }
        // Toggles whose action settled are dropped only now, because this snapshot carries the
        // real state. Until now the optimistic value kept the UI from flickering back.
        pendingRemovals.forEach { optimisticToggles.remove(it) }
        pendingRemovals.clear()
        snapshot = newSnapshot
        // Keys are matched against the selected day only, so hidden keys for any other day are
        // discarded as well.
        hiddenGroupKeys.retainAll { key ->
            newSnapshot.exercisePages.any { page -> groupKeyOf(day, page.groupKey) == key }
        }
        val selectedId = lastSelectedId
        // When a repeated day leaves currentDay different from the snapshot's day, the selection
        // is not checked against these pages.
        if (selectedId != null && day == currentDay && newSnapshot.exercisePages.none { page -> page.groupKey == selectedId }) {
            lastSelectedId = null
        }
        // Carry out prompt-confirmed moves whose days have since reported the group.
        val toggle = pendingToggle
        if (toggle != null) {
            val (toggleDay, key) = toggle
            // Uses the filtered view, so a hidden group does not count as present yet.
            val cal = getGroupView(toggleDay)
            if (cal != null && cal.groups.any { it.groupKey == key }) {
                // Cleared before toggling, so a new move prompt from toggleGroup cannot fire this
                // toggle twice.
                pendingToggle = null
                toggleGroup(toggleDay, key)
            }
        }
        notifyListener()
    }

    fun setGroupSetCount(day: Int, count: Int, groupKey: String) {
        // Zero and negative counts are refused locally, and nothing is dispatched.
        if (count < 1) {
            pendingNotice = NativeCalendarToast("Cannot delete final set", NativeCalendarToastVariant.error)
            notifyListener()
            return
        }
        // One pending count change per day and group. Any further change made while it is pending
        // is dropped.
        dispatchAction(
            ActionEnvelope(
                actionType = ActionType.setSetCount,
                payload = mapOf("day" to day, "groupKey" to groupKey, "count" to count),
            ),
            "sets:$day:$groupKey",
        )
    }

    fun notifyListener() {
        onUpdate?.invoke()
    }

    fun getSetCount(): Int = snapshot?.firstDayOfWeek ?: 1

    fun getToday(): Int {
        val s = snapshot
        if (s != null) return s.todayDay
        val calendar = Calendar.getInstance()
        return dayIndexFromCalendarDate(
            year = calendar.get(Calendar.YEAR),
            month1Based = calendar.get(Calendar.MONTH) + 1,
            dayOfMonth = calendar.get(Calendar.DAY_OF_MONTH)
        )
    }

    fun isTrackingEnabled(): Boolean = snapshot?.isTrackingProgram ?: false

    fun dispatchLeave(action: ActionType, payload: Map<String, Any>) {
        // Any "day" entry in the caller's payload is replaced by currentDay.
        val final = payload + ("day" to currentDay)
        dispatchAction(
            ActionEnvelope(actionType = action, payload = final),
            "leave",
        )
    }

    @JvmOverloads
    fun dispatchAction(
        action: ActionEnvelope,
        key: String,
        optimistic: Map<String, Boolean> = emptyMap(),
        onDismiss: ((Boolean) -> Unit)? = null,
    ) {
        // A duplicate key returns without calling onDismiss or applying the optimistic values.
        if (pendingKeys.contains(key)) return
        pendingKeys.add(key)
        for ((toggleKey, completed) in optimistic) {
            optimisticToggles[toggleKey] = completed // show right away
            pendingRemovals.remove(toggleKey) // cancel any scheduled removal
        }
        notifyListener()
        // The settled result drops the key; a failure takes the optimistic values back and shows
        // the code's message.
        val onSettled = app.lambdas.LambdaDispatcher(this, key, optimistic, onDismiss?.let { done -> { result: Any? -> done((result as NativeCalendarResult).ok) } }, 13)
        dispatcher.dispatch(action) { result -> onSettled(result) }
    }

    fun selectDay(day: Int) {
        if (day == currentDay) return
        lastSelectedId = null
        currentDay = day
        notifyListener()
        // Not tracked in pendingKeys and its result is ignored, so rapid day changes all dispatch.
        dispatcher.dispatch(
            ActionEnvelope(actionType = ActionType.selectDay, payload = mapOf("day" to day)),
        ) { }
    }

    fun toggleGroup(day: Int, groupKey: String) {
        val cal = getGroupView(day) ?: return
        val group = cal.groups.firstOrNull { it.groupKey == groupKey } ?: return
        if (day > getToday()) {
            // a future workout has to be moved to today first
            pendingPrompt = MoveWorkoutPrompt(day, groupKey)
            notifyListener()
            return
        }
        val toggleKey = groupKeyOf(day, groupKey)
        // The new value is the inverse of the view's state, which already includes any earlier
        // optimistic toggle.
        dispatchAction(
            ActionEnvelope(
                actionType = ActionType.toggleGroup,
                payload = mapOf("day" to day, "groupKey" to groupKey),
            ),
            toggleKey,
            mapOf(toggleKey to !group.completed),
        )
    }

    fun editSet(
        day: Int,
        setId: String,
        reps: Int? = null,
        seconds: Int? = null,
        weightInKg: Double? = null,
    ) {
        val payload = mutableMapOf<String, Any>("day" to day, "setId" to setId)
        if (reps != null) payload["reps"] = reps
        if (seconds != null) payload["seconds"] = seconds
        if (weightInKg != null) payload["weightInKg"] = weightInKg
        // Only day and setId are present.
        if (payload.size <= 2) return // nothing changed
        dispatchAction(
            ActionEnvelope(actionType = ActionType.updateSet, payload = payload),
            "edit:$day:$setId:${UUID.randomUUID()}",
        )
    }

    // The day's workout with hidden groups removed and optimistic toggles applied.
    fun getGroupView(day: Int): NativeCalendarWorkout? {
        var cal = snapshot?.workouts?.get(day) ?: return null
        if (hiddenGroupKeys.isNotEmpty()) {
            val visible = cal.groups.filterNot { hiddenGroupKeys.contains(groupKeyOf(day, it.groupKey)) }
            cal = cal.copy(groups = visible)
        }
        if (optimisticToggles.isEmpty()) return cal
        var touched = false
        val groups = cal.groups.map { group ->
            val completed = optimisticToggles[groupKeyOf(day, group.groupKey)] ?: return@map group
            touched = true
            group.copy(
                completed = completed,
                sets = group.sets.map { it.copy(completed = completed) },
            )
        }
        // An empty list keeps the original ratios and avoids dividing by zero.
        if (!touched || groups.isEmpty()) return cal
        // For example, 2 of 3 completed gives a completion of about 0.67, isComplete false and
        // hasCompleted true.
        val count = groups.count { it.completed }
        return cal.copy(
            completion = count.toDouble() / groups.size,
            isComplete = count == groups.size,
            hasCompleted = count > 0,
            groups = groups,
        )
    }

    // What the calendar screens read.
    val selectedDay: Int get() = currentDay
    val weekScrollRequest: Int get() = currentDay

    fun workoutFor(day: Int): NativeCalendarWorkout? = getGroupView(day)

    fun todayDay(): Int = getToday()

    fun isLocked(): Boolean = snapshot?.isLocked ?: false

    fun firstDayOfWeek(): Int = snapshot?.firstDayOfWeek ?: 1

    fun closeFormRecording() {
        MenuActionHandler(this, 0).invoke()
    }
}
