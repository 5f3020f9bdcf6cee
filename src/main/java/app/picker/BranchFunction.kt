/*
 * Packs several unrelated zero-argument actions into one callable. The kind value picks the
 * branch, and the four untyped slots are cast to whatever types that branch needs, so a slot of
 * the wrong type throws ClassCastException only when the function is invoked. The branches set a
 * NativeState's three motion specs, hide or partially expand that state, move work to a foreground
 * service, build a transcode pipeline, and retarget an animation. Others submit a recorded form
 * video, launch work after releasing focus, start an export thread, and start or stop a recorder.
 * Kind 2 returns null, kind 3 returns the built pipeline, and the rest return Unit.
 */
package app.picker

import android.app.Activity
import track.TrackKind
import androidx.compose.animation.core.InfiniteRepeatableSpec
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.Animatable
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.work.ForegroundInfo
import androidx.work.Logger
import androidx.work.impl.Processor
import androidx.work.impl.foreground.SystemForegroundDispatcher
import androidx.work.impl.foreground.SystemForegroundService
import androidx.work.impl.model.generationalId
import androidx.work.impl.utils.WorkForegroundUpdater
import androidx.work.impl.utils.WakeLocksAccess.newWakeLock
import anim.AnimationState
import anim.TargetAnimation
import app.dispatch2.DispatchHolder
import focus.FocusController
import handlers.Dismiss
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import recorder.RecordLauncher
import recorder.Recorder
import app.action.ActionEnvelope
import app.tasks.DispatchRunnable
import transcode.DecoderStep
import transcode.FormatStep
import transcode.OutputTarget
import transcode.ReaderStep
import transcode.TrackStrategy
import transcode.TranscodeEngine
import transcode.WriterStep
import app.workout.ui.ActionType
import app.workout.ui.NativeEvents
import app.workout.ui.NativeExercisePage
import app.workout.ui.RecordingOutcome
import app.workout.ui.Review
import app.workout.ui.WorkoutSessionState
import workout.WorkoutLaunchBlock
import java.io.File
import java.util.UUID

class BranchFunction(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val fourth: Any?,
    val kind: Int
) : () -> Any? {
    override fun invoke(): Any? {
        when (this.kind) {
            0 -> {
                val b1 = first as NativeState
                val c = second as AnimationSpec<Float>
                val d = third as AnimationSpec<Float>
                val e = fourth as AnimationSpec<Float>
                // The three specs are stored in enter, exit, settle order, taken from the second,
                // third and fourth slots.
                b1.enterSpec = c
                b1.exitSpec = d
                b1.settleSpec = e
                return Unit
            }
            1 -> {
                val b1 = first as NativeState
                val c = second as CoroutineScope
                val d = third as Animatable<Float, androidx.compose.animation.core.AnimationVector1D>
                @Suppress("UNCHECKED_CAST")
                val e = fourth as () -> Unit
                // Partial expansion happens only when the draggable state is currently Expanded
                // and its anchors include a PartiallyExpanded position. In that case the offset
                // animation and the partial expand run as two concurrent coroutines, and the
                // callback is not used. In every other case a hide coroutine is launched and the
                // callback is passed to a Dismiss completion handler on that job.
                if (b1.draggableState.currentValue.value == Expanded.Expanded) {
                    val anchors = b1.draggableState.anchors()
                    val partiallyExpanded = Expanded.PartiallyExpanded
                    if (anchors.positions.containsKey(partiallyExpanded)) {
                        c.launch(block = AnimateOffsetBlock(d, null))
                        c.launch(block = PartialExpandBlock(b1, null))
                        return Unit
                    }
                }
                c.launch(block = HideBlock(b1, null)).invokeOnCompletion(Dismiss(e, 2))
                return Unit
            }
            2 -> {
                val b1 = first as WorkForegroundUpdater
                val c = second as UUID
                val d = third as ForegroundInfo
                val e = fourth as Context
                val s = c.toString()
                val spec = b1.mWorkSpecDao.getWorkSpec(s)
                // The work spec must still exist and must not be finished, otherwise this throws
                // IllegalStateException. Foreground requests must therefore complete before the
                // worker returns its result.
                if (spec == null || spec.state.isFinished) {
                    throw IllegalStateException("Calls to setForegroundAsync() must complete before a ListenableWorker signals completion of work by returning an instance of Result.")
                }
                val b2 = b1.mForegroundProcessor as Processor
                // The processor lock guards the enqueued map, the foreground map and the wake lock
                // together. Work moves to the foreground map only if it is still enqueued. The
                // first such move creates and acquires the wake lock, and later moves reuse it.
                synchronized(b2.mLock) {
                    Logger.get().info(Logger.tagWithPrefix("Processor"), "Moving WorkSpec (" + s + ") to the foreground")
                    val wrapper = b2.mEnqueuedWorkMap.remove(s)
                    if (wrapper != null) {
                        if (b2.mForegroundLock == null) {
                            b2.mForegroundLock = newWakeLock(b2.mAppContext, "ProcessorForegroundLck").also { it.acquire() }
                        }
                        b2.mForegroundWorkMap.put(s, wrapper)
                        val startIntent = SystemForegroundDispatcher.createStartForegroundIntent(
                            b2.mAppContext,
                            wrapper.workSpec.generationalId(),
                            d
                        )
                        b2.mAppContext.startForegroundService(startIntent)
                    }
                }
                // The notify intent is sent whether or not the move above took place. It carries
                // the notification id, the service type, the notification, and the spec's id and
                // generation.
                val id = spec.generationalId()
                val intent = Intent(e, SystemForegroundService::class.java)
                intent.setAction("ACTION_NOTIFY")
                intent.putExtra("KEY_NOTIFICATION_ID", d.notificationId)
                intent.putExtra("KEY_FOREGROUND_SERVICE_TYPE", d.foregroundServiceType)
                intent.putExtra("KEY_NOTIFICATION", d.notification)
                intent.putExtra("KEY_WORKSPEC_ID", id.workSpecId)
                intent.putExtra("KEY_GENERATION", id.generation)
                e.startService(intent)
                return null
            }
            3 -> {
                val engine = first as TranscodeEngine
                val track = second as TrackKind
                val strategy = third as TrackStrategy
                val output = fourth as OutputTarget
                // The pipeline runs the reader, decoder, format and writer steps in that order.
                // The track's format is read from the source and asserted non-null, so a source
                // with no format for that track throws NullPointerException.
                val pipeline = com.bumptech.glide.e_2.B(ReaderStep(engine, track), DecoderStep(track, strategy))
                val format = engine.source.trackFormat(track)
                return pipeline.then(FormatStep(format!!)).then(WriterStep(output, track))
            }
            4 -> {
                val initial = first as Any
                val animationState = second as AnimationState
                val target = third as Any
                val spec = fourth as InfiniteRepeatableSpec<Any>
                // The animation is rebuilt only when the initial or target value differs from the
                // stored one. For example, if the stored values are 0 and 1, calling with 0 and 1
                // does nothing. Calling with 0 and 2 creates a new TargetAnimation from 0 to 2,
                // flags the transition for refresh, marks the animation unfinished and schedules
                // it to start on the next frame.
                if (initial != animationState.initialValue || target != animationState.targetValue) {
                    animationState.initialValue = initial
                    animationState.targetValue = target
                    val converter = animationState.converter
                    animationState.animation = TargetAnimation(spec, converter, initial, target, null)
                    animationState.transition.refreshNeeded.value = true
                    animationState.isFinished = false
                    animationState.startOnNextFrame = true
                }
                return Unit
            }
            5 -> {
                val b1 = first as NativeEvents
                val c = second as RecordingOutcome
                val d = third as WorkoutSessionState
                val e = fourth as NativeExercisePage

                b1.view.performHapticFeedback(1)
                // The result must be a Review. Any other RecordingOutcome fails this cast after the
                // haptic feedback has already fired.
                val recording = (c as Review).take
                val path: String = recording.file.path
                val hasAudio = recording.hasAudio
                val frontCamera = recording.front
                val width = recording.width
                val height = recording.height
                val durationMs = recording.durationMs
                // The pending request and the workout state are cleared before the submit action
                // is dispatched.
                d.pendingPrompt = null
                d.closeFormRecording()
                val submitFormVideo = ActionType.submitFormVideo
                val day = d.currentDay
                val groupKey = e.groupKey
                val exerciseId = e.exerciseId

                val map = mapOf(
                    Pair("day", day),
                    Pair("groupKey", groupKey),
                    Pair("exerciseId", exerciseId),
                    Pair("path", path),
                    Pair("hasAudio", hasAudio),
                    Pair("frontCamera", frontCamera),
                    Pair("width", width),
                    Pair("height", height),
                    Pair("durationMs", durationMs)
                )
                // The dispatch key is "form:" followed by the exercise id, so every submission for
                // the same exercise uses the same key.
                d.dispatchAction(ActionEnvelope(submitFormVideo, map), "form:" + exerciseId)
                return Unit
            }
            6 -> {
                val b1 = first as FocusController
                val c = second as CoroutineScope
                val d = third as Animatable<Float, androidx.compose.animation.core.AnimationVector1D>
                val e = fourth as WorkoutSessionState
                // Focus is released synchronously, before the coroutine is launched.
                FocusController.release(b1)
                c.launch(block = WorkoutLaunchBlock(d, e, null))
                return Unit
            }
            7 -> {
                val b1 = first as Activity
                val c = second as DispatchHolder
                val d = third as Bitmap
                @Suppress("UNCHECKED_CAST")
                val e = fourth as (Any?) -> Unit

                // DispatchRunnable runs on a newly started plain thread, so the export does not
                // block the caller.
                Thread(DispatchRunnable(b1, c, d, e, 18)).start()
                return Unit
            }
            else -> {
                val b1 = first as Recorder
                val c = second as RecordLauncher
                @Suppress("UNCHECKED_CAST")
                val d = third as State<Boolean>
                @Suppress("UNCHECKED_CAST")
                val e = fourth as MutableState<String?>
                // While recording is on, the recorder is stopped and the output file's name is
                // stored, or null when there is no file. Otherwise the launcher starts recording
                // and the stored name is left as it was.
                if (d.value) {
                    b1.stop()
                    val file = b1.output.file.value as File?
                    e.value = file?.name
                } else {
                    c.start()
                }
                return Unit
            }
        }
    }
}
