/*
 * Packs fourteen unrelated callbacks into one function type, with the branch chosen by caseIndex
 * when the object is built. Up to four captured values, arg0 to arg3, travel with the object, and
 * each branch casts them back to the types it expects, together with the single argument p passed
 * to invoke. The branches do not share state with one another; each one reads and writes only the
 * holders, states and services captured for it. Most branches return Unit, but case 1 returns a
 * SessionState and cases 5 to 9 return whatever their helper returns. Any index other than 0 to 13
 * runs the drag-frame branch at the end.
 */
package app.lambdas

import android.content.Context
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import android.os.Bundle
import animation.AnimState
import animation.AnimatedValue
import animation.AnimationUtils
import animation.FrameScope
import animation.RepeatingTransition
import animation.TransitionValue
import api.ApiClient
import api.RequestTypeToken
import app.ui.ActionScope
import app.ui.Condition
import app.ui.InputCallback
import app.ui.InputFieldState
import app.ui.SessionState
import app.workout.ui.DispatchAction
import app.workout.ui.NativeCalendarResult
import app.workout.ui.NativeCalendarSet
import app.workout.ui.NativeCalendarToast
import app.workout.ui.NativeExerciseHistoryDay
import app.workout.ui.ErrorKind
import app.workout.ui.ActionType
import app.workout.ui.WorkoutSessionState
import capture.CaptureResult
import com.google.gson.internal.bind.util.ISO8601Utils
import com.posthog.internal.PostHogPushSubscriptionRequest
import com.posthog.surveys.PostHogDisplaySurvey
import com.posthog.surveys.Survey
import app.action.ActionEnvelope
import concurrency.TaskScope
import gestures.Axis
import gestures.DragState
import gestures.FloatUtils
import gestures.SwipeHandler
import input.EditorValue
import input.ImeConfig
import input.InputService
import input.InputSession
import io.intercom.android.sdk.m5.conversation.ui.components.composer.CameraInputButtonKt
import io.intercom.android.sdk.m5.conversation.ui.components.composer.MediaItemsKt
import io.intercom.android.sdk.m5.helpcenter.HelpCenterViewModel
import io.intercom.android.sdk.m5.helpcenter.ui.HelpCenterScreenKt
import io.intercom.android.sdk.survey.QuestionState
import io.intercom.android.sdk.survey.ui.components.QuestionComponentKt
import io.intercom.android.sdk.survey.ui.questiontype.choice.SingleChoiceQuestionKt
import java.io.BufferedWriter
import java.io.OutputStream
import java.io.OutputStreamWriter
import java.util.UUID
import kotlin.jvm.internal.Ref
import lists.ListScope
import measure.MeasuredLine
import navstack.RouteStack
import routing.RouteBuilder
import routing.RouteController
import routing.RouteDestination
import routing.RouteEntry
import surveys.SurveysIntegration
import typography.TextAppearance
import uicore.ElementModifier
import uicore.FocusState
import uicore.FocusStateValue

/**
 * Holds the captured values and the branch index for the whole lifetime of the object. A wrong
 * type in any arg slot fails only later, as a ClassCastException at the cast inside invoke.
 */
class LambdaDispatcher(
    val arg0: Any?,
    val arg1: Any?,
    val arg2: Any?,
    val arg3: Any?,
    val caseIndex: Int
) : (Any?) -> Any {
    /**
     * Builds a case 7 dispatcher from named arguments that arrive in a different order than they
     * are stored. Case 7 reads them back from the same slots it writes here, arg1 as the view
     * model and arg0 as the list.
     */
    constructor(arg1: HelpCenterViewModel, arg0: List<*>, arg3: Context, arg2: RouteController) : this(arg0, arg1, arg2, arg3, 7)
    /**
     * Builds a case 0 dispatcher, storing the arguments in the slots that case 0 reads them from.
     * The index parameter is not stored anywhere.
     */
    constructor(arg0: ArrayList<Int>?, arg2: Ref.IntRef, arg1: List<*>, index: Int, arg3: LineLayout) : this(arg0, arg1, arg2, arg3, 0)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p: Any?): Any {
        // Every cast in a branch assumes that the constructor filled the slots for this same
        // caseIndex.
        return when (caseIndex) {
            0 -> {
                val lineSizes = arg0 as MutableList<Int>?
                val lines = arg1 as List<*>
                val counter = arg2 as Ref.IntRef
                val layout = arg3 as LineLayout
                val line = p as MeasuredLine
                // When itemSizes is null, size is 0, so the loop is skipped and a total of 0 is
                // still added for the line.
                val size = line.itemSizes?.count() ?: 0
                var totalSize = 0

                for (it in 0 until size) {
                    totalSize +=
                        when (layout.axis) {
                            // Each item size is packed as two 32-bit halves in one Long. Vertical
                            // sums the low half and other axes sum the high half, so a packed
                            // value of (3 shl 32) or 5 adds 5 on Vertical and 3 otherwise.
                            Axis.Vertical -> (line.itemSizes?.packedSize(it) ?: 0L) and 4294967295L
                            else -> (line.itemSizes?.packedSize(it) ?: 0L) shr 32
                        }.toInt() // mainAxisSize
                }
                lineSizes?.add(totalSize)
                // The counter advances once per measured line but stops at lines.size, so it never
                // goes past the number of lines.
                if (counter.element != lines.size) {
                    counter.element++
                }

                Unit
            }
            1 -> {
                p as DisposableEffectScope
                val fieldState = arg0 as InputFieldState
                val inputService = arg1 as InputService
                val value = arg2 as EditorValue
                val imeConfig = arg3 as ImeConfig
                // A session is started only while the field has focus; otherwise nothing is
                // started and only the empty SessionState is returned.
                if (fieldState.hasFocus()) {
                    val processor = fieldState.processor
                    val onValueChange = fieldState.onValueChange
                    val onImeAction = fieldState.onImeAction
                    // The callback has to exist before startInput is called, but the session can
                    // only be built afterwards, so the callback gets this empty holder and the
                    // holder is filled once the session exists.
                    val sessionRef = Ref.ObjectRef<InputSession>()
                    val callback = InputCallback(processor, onValueChange, sessionRef, 3)
                    val transaction = inputService.platformService
                    transaction.startInput(value, imeConfig, callback, onImeAction)
                    val next = InputSession(inputService, transaction)
                    // The new session is stored in three places, the service, the callback's
                    // holder and the field, so all three refer to the same session.
                    inputService.currentSession.set(next)
                    sessionRef.element = next
                    fieldState.inputSession = next
                }
                SessionState()
            }
            2 -> {
                val surveysIntegration = arg0 as SurveysIntegration
                val posthogSurvey = arg1 as Survey
                val distinctId = arg2 as String?
                val responses = arg3 as ArrayList<*>
                p as PostHogDisplaySurvey
                run dismiss@{
                    // The check and the reset happen under stateLock, so a concurrent close or
                    // response cannot change the active survey between reading it and clearing it.
                    val (surveyResponses, isAnySurveyResponded) = synchronized(surveysIntegration.stateLock) {
                        val awaitingSurvey = surveysIntegration.activeSurvey
                        if (awaitingSurvey == null || posthogSurvey.id != awaitingSurvey.id) {
                            surveysIntegration.config.logger.log("[Surveys] Received a close event for a non-active survey")
                            // A close event for a survey that is not the active one leaves the
                            // block at once, so nothing is captured or marked as seen.
                            return@dismiss
                        }

                        // The pending responses are copied with toMap before the clear on the next
                        // lines, so the snapshot returned from the lock keeps the answers.
                        val pendingResponses = surveysIntegration.pendingResponses.toMap()
                        val responded = surveysIntegration.surveyResponded
                        surveysIntegration.activeSurvey = null
                        surveysIntegration.surveyResponded = false
                        surveysIntegration.pendingResponses.clear()
                        pendingResponses to responded
                    }

                    // A dismissal event is sent only when no response was recorded. It carries any
                    // partial answers, plus a flag that is true when at least one answer has a
                    // non-null response value.
                    if (!isAnySurveyResponded) {
                        val responseMap =
                            SurveysIntegration.buildResponseProperties(posthogSurvey, surveyResponses, responses)
                        val isPartiallyCompleted = surveyResponses.values.any { it.toResponseValue() != null }
                        surveysIntegration.capture(
                            "survey dismissed",
                            posthogSurvey,
                            responseMap +
                                mapOf(
                                    "\$survey_partially_completed" to isPartiallyCompleted,
                                    "\$set" to mapOf(SurveysIntegration.interactionKey(posthogSurvey, "dismissed") to true),
                                ),
                            distinctId,
                        )
                    }

                    // The survey is marked as seen whether or not it was answered.
                    val key = surveysIntegration.seenSurveyKey(posthogSurvey)

                    // Under seenLock the seen map is copied, updated, cached and written to
                    // preferences, so concurrent updates do not lose each other's keys.
                    synchronized(surveysIntegration.seenLock) {
                        val seen = surveysIntegration.seenSurveys().toMutableMap()
                        seen[key] = true
                        surveysIntegration.seenSurveysCache = seen
                        surveysIntegration.config.preferences?.setValue(seen, "surveySeen")
                    }

                    // The current date is stored as an ISO 8601 string; the true argument includes
                    // milliseconds.
                    val lastSeenDate = surveysIntegration.config.dateProvider.currentDate()
                    surveysIntegration.config.preferences?.setValue(
                        ISO8601Utils.format(lastSeenDate, true),
                        "lastSeenSurveyDate",
                    )

                    // This runs on a separate thread, so invoke returns without waiting for
                    // NextSurveyTask.
                    Thread(surveys.NextSurveyTask(surveysIntegration, 9)).start()
                }
                Unit
            }
            3 -> {
                val apiClient = arg0 as ApiClient
                val requestDto = arg1 as PostHogPushSubscriptionRequest
                val mapping = arg2 as String?
                val operation = arg3 as String?
                val stream = p as OutputStream
                // Only a copy with the fifth property redacted is handed on; the original is serialized
                apiClient.logRequest(
                    requestDto.copy(
                        requestDto.component1(),
                        requestDto.component2(),
                        requestDto.component3(),
                        requestDto.component4(),
                        if (mapping != null) "<redacted>" else null,
                    ),
                    operation,
                )
                // The original request is written to the caller's stream as UTF-8 JSON, using the
                // type from RequestTypeToken.
                val serializer = apiClient.config.serializer()
                val writer = BufferedWriter(OutputStreamWriter(stream, Charsets.UTF_8), 8192)
                serializer.gson.toJson(requestDto, RequestTypeToken().type, writer)
                // The flush pushes the buffered text into the stream. The writer is not closed, so
                // the caller's stream stays open.
                writer.flush()
                Unit
            }
            4 -> {
                val processed = arg0 as Ref.BooleanRef
                val nativeActivity = arg1 as RouteStack
                val iconView = arg2 as RouteDestination
                val activityTransitionView = arg3 as Bundle?
                val entry = p as RouteEntry
                // The flag lets the caller see that this callback ran.
                processed.element = true

                nativeActivity.addEntry(iconView, activityTransitionView, entry, emptyList())
                Unit
            }
            // Cases 5 to 9 only cast the captured values and the argument and forward them, in the
            // order each helper takes them.
            5 -> CameraInputButtonKt.g(arg0 as (Any?) -> Any?, arg1 as Context, arg2 as String, arg3 as MutableState<Any?>, p as CaptureResult)
            6 -> MediaItemsKt.m(arg0 as List<*>, arg1 as (Any?) -> Any?, arg2 as (Any?) -> Any?, arg3 as (Any?) -> Any?, p as ListScope)
            // The argument order passed here matches the slot order that the case 7 constructor
            // writes.
            7 -> HelpCenterScreenKt.e(arg1 as HelpCenterViewModel, arg0 as List<*>, arg2 as RouteController, arg3 as Context, p as RouteBuilder)
            8 -> QuestionComponentKt.c(arg0 as QuestionState, arg1 as (Any?) -> Any?, arg2 as TextAppearance, arg3 as ElementModifier, p as ActionScope)
            9 -> SingleChoiceQuestionKt.b(arg0 as ElementModifier, arg1 as MutableState<Any?>, arg2 as (Any?) -> Any?, arg3 as String, p as String)
            10 -> {
                val animatedValue = arg0 as AnimatedValue
                val endState = arg1 as AnimState
                val block = arg2 as ((Any?) -> Any?)?
                val clampingNeeded = arg3 as Ref.BooleanRef
                val scope = p as FrameScope
                // The frame's state is synced into the value's internal state before clamping, so
                // the clamp works on the newest frame value.
                AnimationUtils.syncState(scope, animatedValue.internalState)
                val currentValue = scope.valueState
                val clamped = AnimatedValue.clamp(animatedValue, currentValue.value)
                // A value that clamping changed means the animation reached a bound. The clamped
                // value is written to both states, the block is told, the frame scope is
                // cancelled, and the flag tells the caller the animation stopped early.
                if (clamped != currentValue.value) {
                    animatedValue.internalState.valueState.value = clamped
                    endState.valueState.value = clamped
                    block?.invoke(animatedValue)
                    scope.cancel()
                    clampingNeeded.element = true
                } else {
                    // When no clamping is needed, the block is still invoked on every frame.
                    block?.invoke(animatedValue)
                }
                Unit
            }
            11 -> {
                val toolingOverride = arg0 as MutableState<Any?>
                val transition = arg1 as RepeatingTransition
                val durationScale = arg2 as Ref.FloatRef
                val scope = arg3 as TaskScope
                val frameTime = p as Long
                val overrideValue = toolingOverride.value as MutableState<*>?
                val playTime = if (overrideValue != null) (overrideValue.value as Number).toLong() else frameTime
                val startTime = transition.startTime
                val animations = transition.animations
                // Restart every animation on the first frame or when the duration scale changed
                if (startTime == Long.MIN_VALUE || durationScale.element != AnimationUtils.durationScale(scope.coroutineContext)) {
                    transition.startTime = frameTime
                    val content = animations.content
                    val size = animations.size
                    for (i in 0 until size) {
                        (content[i] as TransitionValue).needsRestart = true
                    }
                    durationScale.element = AnimationUtils.durationScale(scope.coroutineContext)
                }
                val scale = durationScale.element
                // With a scale of 0, every animation jumps to its target, and needsRestart is kept
                // true so that each one starts again from zero once the scale becomes non-zero.
                if (scale == 0.0f) {
                    val content = animations.content
                    val size = animations.size
                    for (i in 0 until size) {
                        val entry = content[i] as TransitionValue
                        val target = entry.animation.targetValue
                        entry.valueState.value = target
                        entry.needsRestart = true
                    }
                } else {
                    // The elapsed time is divided by the scale. For example, a startTime of 1000,
                    // a playTime of 5000 and a scale of 2.0 give 2000.
                    val playTimeNanos = ((playTime - transition.startTime) / scale).toLong()
                    val content = animations.content
                    val size = animations.size
                    var allFinished = true
                    for (i in 0 until size) {
                        val entry = content[i] as TransitionValue
                        if (!entry.finished) {
                            entry.status.pending.value = false
                            if (entry.needsRestart) {
                                entry.needsRestart = false
                                // An animation that restarts begins counting from the current
                                // scaled time, so its elapsed time starts at 0.
                                entry.startOffset = playTimeNanos
                            }
                            val elapsed = playTimeNanos - entry.startOffset
                            entry.valueState.value = entry.animation.valueAt(elapsed)
                            entry.finished = entry.animation.isFinishedAt(elapsed)
                        }
                        if (!entry.finished) {
                            allFinished = false
                        }
                    }
                    // The transition is marked running as long as at least one animation is still
                    // unfinished.
                    transition.running.value = !allFinished
                }
                Unit
            }
            12 -> {
                val saData = arg0 as MutableState<Any?>
                val exerciseNoteHandler = arg1 as WorkoutSessionState
                val localChangeHistoryMaxSize = arg2 as MutableState<Any?>
                val inputDialogStateForUnreadNotesFlow = arg3 as MutableState<Any?>
                val focusState = p as FocusState
                val focus = focusState as FocusStateValue

                // saData holds the last focus value seen, so the handler acts only when focus
                // actually changes, not on repeated events with the same state.
                if (focus.isFocused() != saData.value as Boolean) {
                    saData.value = focus.isFocused()
                    // Save the edited note once the field loses focus
                    if (!focus.isFocused()) {
                        // Only the last set of the day is checked. A day with no sets dispatches
                        // nothing.
                        val unreadNote =
                            (localChangeHistoryMaxSize.value as NativeExerciseHistoryDay).sets.lastOrNull() as NativeCalendarSet?
                        if (unreadNote != null) {
                            val unreadNoteText = (unreadNote.note ?: "").trim()
                            val savedNote = (inputDialogStateForUnreadNotesFlow.value as String).trim()
                            // Both texts are compared after trimming, with a missing note read as
                            // an empty string. For example, a stored note of "  5x5 " and an input
                            // of "5x5" count as equal, so nothing is dispatched.
                            if (unreadNoteText != savedNote) {
                                val id = (localChangeHistoryMaxSize.value as NativeExerciseHistoryDay).day
                                val setId = unreadNote.id
                                val note = savedNote.trim()
                                // A blank input is sent as a null note, which asks for the note to
                                // be cleared rather than set to an empty string.
                                val params = mapOf(
                                    "day" to id,
                                    "setId" to setId,
                                    "note" to if (note.length == 0) null else note,
                                )
                                // The random UUID makes each dispatch key unique, even for
                                // repeated edits of the same day and set.
                                exerciseNoteHandler.dispatchAction(
                                    ActionEnvelope(ActionType.updateSet, params),
                                    "note:" + id + ":" + setId + ":" + UUID.randomUUID(),
                                )
                            }
                        }
                    }
                }
                Unit
            }
            13 -> {
                p as NativeCalendarResult
                val baseDispatchResult = p
                val currentState = arg0 as WorkoutSessionState
                val finalDispatchId = arg1 as String
                val requestedEntries = arg2 as Map<String, *>
                val onDispatchResult = arg3 as ((Any?) -> Any?)?

                currentState.pendingKeys.remove(finalDispatchId)
                if (baseDispatchResult.ok) {
                    // On success, the requested keys are queued for removal, and the repository is
                    // called with 1500L and a case 5 DispatchAction carrying the same entries.
                    currentState.pendingRemovals.addAll(requestedEntries.keys)
                    currentState.repository.invoke(1500L, DispatchAction(5, requestedEntries, currentState))
                } else {
                    // On failure, the optimistic toggles for these keys are taken back, so the
                    // state shows the entries as they were before the request.
                    requestedEntries.keys.forEach { calId -> currentState.optimisticToggles.remove(calId) }
                    // No error toast when the user cancelled or still has to confirm an overwrite
                    if (baseDispatchResult.code !in setOf("cancelled", "needsOverwriteConfirmation")) {
                        val message =
                            when (baseDispatchResult.code) {
                                "notFound" -> "That workout just changed. You're seeing the latest version."
                                "transport" -> "Couldn't reach the app, so that change may not have saved. Check the day and try again."
                                "futureDay" -> "Move this workout to today before checking it off."
                                "unknownCommand" -> "This app build doesn't support that yet. Update the app and try again."
                                "nothingToUndo" -> "Nothing to undo."
                                "nothingToRedo" -> "Nothing to redo."
                                // A null code and any unlisted code both fall back to the result's
                                // own message, and then to the generic text.
                                null -> baseDispatchResult.message ?: "That didn't work. Please try again."
                                else -> baseDispatchResult.message ?: "That didn't work. Please try again."
                            }
                        currentState.pendingNotice = NativeCalendarToast(message, ErrorKind.error)
                    }
                }
                // The listener is notified after all state changes, and the caller's callback runs
                // last, so the callback sees the updated state.
                currentState.notifyListener()
                onDispatchResult?.invoke(baseDispatchResult)
                Unit
            }

            else -> {
                val horizontalOffset = arg0 as Ref.FloatRef
                val dragHandler = arg1 as SwipeHandler
                val dragState = arg2 as DragState
                val absaluteReachedToUnLockAnchor = arg3 as Condition
                p as FrameScope

                val dragHasReachedUnLockPosition = p

                // The delta is the animated position minus the offset already applied. For
                // example, a value of 120 and an offset of 100 give a delta of 20.
                val delta =
                    (dragHasReachedUnLockPosition.valueState.value as Number).toFloat() - horizontalOffset.element

                if (!FloatUtils.isNearZero(delta)) {
                    val consumed = dragHandler.consume(dragState, delta)

                    // When the handler consumes less than the delta, for example 15 of 20, the
                    // drag hit a limit. The frame is cancelled and the offset stays at 100.
                    if (!FloatUtils.isNearZero(delta - consumed)) {
                        dragHasReachedUnLockPosition.cancel()
                        return Unit
                    }

                    horizontalOffset.element += delta
                }

                // Once the condition holds for the new offset, the animation is cancelled, even
                // when the delta itself was near zero.
                if (absaluteReachedToUnLockAnchor.invoke(horizontalOffset.element) as Boolean) {
                    dragHasReachedUnLockPosition.cancel()
                }
                Unit
            }
        }
    }
}
