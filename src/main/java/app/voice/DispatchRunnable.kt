/*
 * Packs many unrelated callbacks into one Runnable: the kind given at construction picks a branch
 * of run, and target is cast to whatever type that branch expects, so a mismatched pair fails with
 * ClassCastException only when it runs. The branches cover a recording watchdog for the voice
 * controller, channel and transport housekeeping, view and scroll animation steps, background
 * message draining, a serial executor worker, a wake lock timeout and reference cleanup. Kinds 0
 * and 12 re-post this same instance, and kind 4 posts a kind-3 runnable wrapping itself, whose run
 * reaches back through target. drainQueue, forceReleaseOnTimeout and flushAndStop hold the longer
 * bodies of kinds 6, 10 and 27.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.voice

import android.app.job.JobWorkItem
import android.content.Context
import android.os.Handler
import android.os.SystemClock
import android.util.Log
import android.view.MotionEvent
import android.view.animation.AnimationUtils
import androidx.compose.ui.platform.AndroidComposeView
import androidx.compose.ui.platform.AndroidComposeViewAccess
import androidx.viewpager.widget.ViewPager
import androidx.viewpager.widget.ViewPagerAccess
import app.channel.AdaptiveLimit
import app.channel.ChannelTimerTask
import app.channel.ClientChannel
import app.channel.DelayedTask
import app.channel.ListenerHolder
import app.channel.PendingStream
import app.channel.RetriableStream
import app.channel.RetryScheduler
import app.channel.StatusTask
import app.channel.Subchannel
import app.channel.SubchannelHandle
import app.channel.SubchannelTask
import app.channel.SubstreamTask
import app.channel.TransportCallback
import app.concurrent.CancellableFuture
import app.context.ContextHolder
import app.executor.CancellableRunnable
import app.executor.SerialExecutor
import app.holders.CallbackHolder
import app.holders.HolderPair
import app.jobs.JobWorkItemWrapper
import app.jobs.WorkItem
import app.power.WakeLockHolder
import app.refs.ValueRef
import app.rpc.CallStatus
import app.rpc.ChannelListener
import app.scroll.ListAutoScroller
import app.service.Results
import app.service.ServiceClient
import app.sheet.SettleTracker
import app.support.CleanupReference
import app.support.ValueHolder
import app.tasks.PendingTask
import app.transport.HttpTransport
import app.transport.SocketSinkWriter
import app.util.LogUtil
import app.values.ValueTask
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetBehaviorAccess
import io.flutter.plugins.firebase.messaging.FlutterFirebaseMessagingBackgroundService
import java.io.IOException
import java.lang.ref.ReferenceQueue
import java.util.concurrent.CountDownLatch
import java.util.concurrent.atomic.AtomicBoolean
import java.util.logging.Level

/** Runnable shared by many call sites. The integer constructor arg selects which task [run] performs on [target]. */
class DispatchRunnable : Runnable {
    /**
     * Read on every run to pick a branch; any value outside 0 to 28 falls to the final else
     * branch.
     */
    val kind: Int
    val target: Any

    constructor(target: Any, kind: Int) {
        this.kind = kind
        this.target = target
    }

    override fun run() {
        when (kind) {
            0 -> {
                // Ends a recording once the time cap or the quiet period is reached, then checks again in 250 ms.
                val controller = target as OfflineVoiceController
                val state = controller.listenState
                if (state.value == VoiceState.CAPTURING) {
                    val now = System.currentTimeMillis()
                    val last_speech_at = controller.lastHeardAt
                    // Notes started by the button never end on silence, and a pauseToEnd of zero
                    // or below also disables the silence test below.
                    val silence_limit: Double? =
                        if (controller.origin == NoteOrigin.Button) null else controller.settings.pauseToEnd
                    // The 120 s cap is tested first, so a note that is both over the cap and quiet
                    // ends as Cap. Example: opened 121000 ms ago gives 121.0, so Cap; opened 30 s
                    // ago with a limit of 3.0 and speech last heard 5000 ms ago gives 5.0 ≥ 3.0,
                    // so SpeechQuiet.
                    val elapsed = (now - controller.openedAt) / 1000.0
                    val reason =
                        if (elapsed >= 120.0) {
                            StopReason.Cap
                        } else if (silence_limit != null && !(silence_limit <= 0.0) &&
                            (now - last_speech_at) / 1000.0 >= silence_limit
                        ) {
                            StopReason.SpeechQuiet
                        } else {
                            null
                        }
                    if (reason != null) {
                        val label = reason.label
                        val feedback = controller.tileController
                        val log = controller.log
                        if (state.value == VoiceState.CAPTURING) {
                            val seconds = (System.currentTimeMillis() - controller.openedAt) / 1000.0
                            // The buffer is committed before its committed and pending parts are
                            // joined, and it is then replaced by a fresh TranscriptBuffer, so the
                            // next note starts empty.
                            controller.heardBuffer.commit()
                            val transcript = controller.heardBuffer
                            val text = android.support.v4.media.session.b_2
                                .P(transcript.committed, transcript.pending)
                                .trim()
                                .toString()
                            controller.heardBuffer = TranscriptBuffer()
                            controller.transcriptText.value = ""
                            controller.timeoutAt.value = null
                            // State returns to LISTENING and the recognizer restarts before the
                            // outcome is logged or delivered, so onUtterance sees the controller
                            // already listening again.
                            state.value = VoiceState.LISTENING
                            controller.restartRecognizer()
                            val seconds_text = String.format("%.1f", seconds)
                            // Counts the pieces between single spaces and drops the empty ones, so
                            // "a  b" counts as 2.
                            val word_count = text.split(' ').count { it.isNotEmpty() }
                            log.write("note: ended ($label) after ${seconds_text}s, live words: $word_count")
                            // An empty transcript after trimming records Cancelled and publishes
                            // no note. Otherwise Sent is recorded, note is set, and onUtterance
                            // receives the same Note object.
                            if (text.length == 0) {
                                feedback.record(TileEvent.Cancelled)
                                log.write("note: nothing was said")
                            } else {
                                feedback.record(TileEvent.Sent)
                                val utterance = Note(text, origin = controller.origin, seconds = seconds, endedBy = label)
                                controller.note.value = utterance
                                log.write("note: \u201c" + text + "\u201d")
                                controller.onUtterance?.invoke(utterance)
                            }
                        }
                    }
                }
                // Reposted on every run whatever the state, so the check keeps polling every 250
                // ms until it is removed from mainHandler.
                controller.mainHandler.postDelayed(this, 250L)
            }
            1 -> {
                val client = target as ServiceClient
                val tracker = client.tracker
                // Resets the tracker to state 0, reports 24 with SERVICE_TIMEOUT, and then hands
                // that same result to the client.
                tracker.setState(0)
                val result = Results.SERVICE_TIMEOUT
                tracker.report(24, result)
                client.deliver(result)
            }
            10 ->
                forceReleaseOnTimeout()
            16 -> {
                val subchannel = (target as SubchannelTask).subchannel as Subchannel
                // The active transport is read before both fields are cleared, so the subchannel
                // already holds no transport when shutdown is called with UNAVAILABLE.
                val transport = subchannel.activeTransport
                subchannel.pendingTransport = null
                subchannel.activeTransport = null
                transport.shutdown(
                    CallStatus.UNAVAILABLE.withDescription("InternalSubchannel closed transport due to address change")
                )
            }
            18 -> {
                val channel = (target as ChannelTimerTask).channel
                // The idle tracker is always stopped; the delayed transport is drained only when
                // the channel is shutting down.
                channel.idleTracker.stop()
                if (channel.shuttingDown) {
                    channel.delayedTransport.drain()
                }
            }
            2 -> {
                val view_pager: androidx.viewpager.widget.ViewPager =
                    target as androidx.viewpager.widget.ViewPager
                // Scroll state is set to idle before populate, so populate runs against the idle
                // state.
                ViewPagerAccess.setScrollState(view_pager, ViewPager.SCROLL_STATE_IDLE)
                ViewPagerAccess.populate(view_pager)
            }
            20 -> {
                val scheduler = target as RetryScheduler
                // The finished future is cleared first; a new attempt is scheduled only while the
                // backoff is still running.
                scheduler.scheduledFuture = null
                if (scheduler.backoff.isRunning()) {
                    scheduler.scheduleNext()
                }
            }
            24 ->
                (target as TransportCallback).onTimeout()
            4 -> {
                // Processes queued background messages until none are left, then reports back on the handler.
                while (true) {
                    // Each pass takes at most one work item: first from the job engine's dequeued
                    // work, then from the head of list e. When both are empty, a kind-3 runnable
                    // wrapping this one is posted to the handler held in second, and the loop
                    // ends.
                    val service = (target as CallbackHolder).third as io.flutter.plugins.firebase.messaging.a_2
                    val engine = service.a
                    var work: WorkItem? = null
                    if (engine != null) {
                        // dequeueWork runs under the engine lock. A missing params or a
                        // SecurityException counts as no work from the engine, and list e is tried
                        // next.
                        val job_item: JobWorkItem? = synchronized(engine.lock) {
                            val params = engine.params
                            if (params == null) {
                                null
                            } else {
                                try {
                                    params.dequeueWork()
                                } catch (e: SecurityException) {
                                    Log.e("JobServiceEngineImpl", "Failed to run mParams.dequeueWork()!", e)
                                    null
                                }
                            }
                        }
                        if (job_item != null) {
                            // The extras class loader is set to the service's loader before the
                            // item is wrapped, so extras read later go through that loader.
                            job_item.intent.setExtrasClassLoader(
                                (engine.service as io.flutter.plugins.firebase.messaging.a_2).classLoader
                            )
                            work = JobWorkItemWrapper(engine, job_item)
                        }
                    }
                    if (work == null) {
                        synchronized(service.e) {
                            work = if (service.e.size > 0) service.e.removeAt(0) as WorkItem else null
                        }
                    }
                    val next = work
                    if (next == null) {
                        ((target as CallbackHolder).second as Handler).post(DispatchRunnable(this, 3))
                        return
                    }
                    val intent = next.intent
                    val context: Context =
                        (target as CallbackHolder).third as FlutterFirebaseMessagingBackgroundService
                    // When the stored callback_handle is 0 or missing, the message is only logged
                    // as unhandled and is not run.
                    if (ContextHolder.appContext
                            .getSharedPreferences("io.flutter.firebase.messaging.callback", Context.MODE_PRIVATE)
                            .getLong("callback_handle", 0L) != 0L
                    ) {
                        val queue = FlutterFirebaseMessagingBackgroundService.R
                        var queued = false
                        // While the AtomicBoolean in S.b is false, the intent is added to R under
                        // R's lock and is not run now.
                        synchronized(queue) {
                            if (!(FlutterFirebaseMessagingBackgroundService.S.b as AtomicBoolean).get()) {
                                Log.i("FLTFireMsgService", "Service has not yet started, messages will be queued.")
                                queue.add(intent)
                                queued = true
                            }
                        }
                        if (!queued) {
                            // The intent is posted to the main looper inside a PendingTask, and
                            // this thread blocks on the latch; an interrupt ends the wait early
                            // and is only logged.
                            val latch = CountDownLatch(1)
                            Handler(context.mainLooper).post(PendingTask(10, intent, latch))
                            try {
                                latch.await()
                            } catch (e: InterruptedException) {
                                Log.i("FLTFireMsgService", "Exception waiting to execute Dart callback", e)
                            }
                        }
                    } else {
                        Log.w(
                            "FLTFireMsgService",
                            "A background message could not be handled in Dart as no onBackgroundMessage handler has been registered.",
                        )
                    }
                    // complete() is called for every item taken, whether it was run, queued or
                    // logged as unhandled.
                    next.complete()
                }
            }
            19 -> {
                val subchannel = (target as SubchannelHandle).subchannel
                val status = ClientChannel.SHUTDOWN_STATUS
                // The shutdown status is applied through the subchannel's syncContext rather than
                // directly on this thread.
                subchannel.syncContext.execute(StatusTask(subchannel, status, 0))
            }
            3 -> {
                ((target as DispatchRunnable).target as CallbackHolder).third
                    .let { it as io.flutter.plugins.firebase.messaging.a_2 }
                    .c()
            }
            5 -> {
                val holder = target as CallbackHolder
                // getAndSet(null) lets only the caller that finds a pending value remove the
                // callbacks; a later run with nothing pending does nothing.
                if ((holder.third as CancellableRunnable).pending.getAndSet(null) != null) {
                    (holder.first as Handler).removeCallbacks(holder.third as CancellableRunnable)
                }
            }
            6 ->
                try {
                    drainQueue()
                } catch (error: Error) {
                    val executor = target as SerialExecutor
                    // drainQueue catches RuntimeException for each task, so only an Error arrives
                    // here. workerState goes back to 1 under the queue lock before the rethrow, so
                    // a later drainQueue call can claim the worker again.
                    synchronized(executor.queue) { executor.workerState = 1 }
                    throw error
                }
            7 -> {
                val cleaner = target as com.google.firebase.messaging.A_2
                // remove() blocks until a reference is enqueued, and each reference is passed to
                // r. The loop ends only on interrupt, and the thread's interrupt flag is set again
                // before returning.
                while (true) {
                    try {
                        while (true) {
                            cleaner.r((cleaner.d as ReferenceQueue<*>).remove() as CleanupReference)
                        }
                    } catch (e: InterruptedException) {
                        Thread.currentThread().interrupt()
                        return
                    }
                }
            }
            8 ->
                (target as CancellableFuture).cancel(true)
            9 -> {
                val holder = target as HolderPair
                holder.second = null
                holder.first = null
            }
            13 -> {
                val tracker = target as SettleTracker
                tracker.posted = false
                val behavior = tracker.behavior as BottomSheetBehavior<*>
                val drag_helper = BottomSheetBehaviorAccess.viewDragHelper(behavior)
                // While the drag helper reports it is still settling, settleTo is called again
                // with the same target. Once settling stops and the behavior is still in state 2
                // (STATE_SETTLING), the target state is set directly.
                if (drag_helper != null && drag_helper.continueSettling(true)) {
                    tracker.settleTo(tracker.targetState)
                } else if (behavior.getState() == 2) {
                    BottomSheetBehaviorAccess.setStateInternal(behavior, tracker.targetState)
                }
            }
            12 -> {
                val scroller = target as ListAutoScroller
                val target_view = scroller.targetView
                val ramp = scroller.ramp
                if (scroller.animating) {
                    // A reset restarts the ramp at the current time with stopTime -1, which the
                    // stop test below treats as not stopping, and with stopValue 0.5.
                    if (scroller.needsReset) {
                        scroller.needsReset = false
                        val start = AnimationUtils.currentAnimationTimeMillis()
                        ramp.startTime = start
                        ramp.stopTime = -1L
                        ramp.lastTime = start
                        ramp.stopValue = 0.5f
                    }
                    // The animation ends once the ramp has a stop time and its ramp-down duration
                    // has passed since then, or when the list can no longer scroll.
                    if (ramp.stopTime > 0L &&
                        AnimationUtils.currentAnimationTimeMillis() > ramp.stopTime + ramp.rampDownDuration ||
                        !scroller.canScroll()
                    ) {
                        scroller.animating = false
                    } else {
                        if (scroller.needsCancel) {
                            scroller.needsCancel = false
                            // Sends ACTION_CANCEL to the view before scrolling starts.
                            val uptime = SystemClock.uptimeMillis()
                            val cancel_event = MotionEvent.obtain(uptime, uptime, 3, 0.0f, 0.0f, 0)
                            target_view.onTouchEvent(cancel_event)
                            cancel_event.recycle()
                        }
                        // A lastTime of 0 means no start time was ever set, so no elapsed time can
                        // be taken from it.
                        if (ramp.lastTime == 0L) {
                            throw RuntimeException("Cannot compute scroll delta before calling start()")
                        }
                        val now = AnimationUtils.currentAnimationTimeMillis()
                        val value = ramp.valueAt(now)
                        val elapsed = now - ramp.lastTime
                        ramp.lastTime = now
                        // The factor 4v − 4v² peaks at 1 when v is 0.5 and falls to 0 at v of 0
                        // and 1. Example: v 0.25, 16 ms elapsed and velocity 2 give 16 × 0.75 × 2
                        // = 24, truncated to an Int.
                        val delta = (elapsed * (value * 4.0f + -4.0f * value * value) * ramp.velocity).toInt()
                        scroller.listView.scrollListBy(delta)
                        // Reposts itself for the next animation frame until the stop test above
                        // ends the animation.
                        target_view.postOnAnimation(this)
                    }
                }
            }
            11 -> {
                // Replays the last pointer event unless it was a hover exit or an up.
                val view = target as AndroidComposeView
                // Removes any other queued copy of this runnable before replaying.
                view.removeCallbacks(this)
                val event = AndroidComposeViewAccess.previousMotionEvent(view)
                if (event != null) {
                    val action_masked = event.actionMasked
                    // Actions 10 (HOVER_EXIT) and 1 (UP) are not replayed. Hover enter (9) and
                    // hover move (7) replay as 7, and any other action replays as 2 (MOVE).
                    if (action_masked != 10 && action_masked != 1) {
                        val replay_action = if (action_masked != 7 && action_masked != 9) 2 else 7
                        AndroidComposeViewAccess.sendSimulatedEvent(view, event, replay_action, AndroidComposeViewAccess.relayoutTime(view), false)
                    }
                }
            }
            14 ->
                (target as DelayedTask).owner.runTask()
            15 ->
                ((target as ValueRef).element as PendingStream).start()
            22 -> {
                val stream = target as RetriableStream
                if (!stream.closed) {
                    stream.pendingCall.resume()
                }
            }
            23 -> {
                val task = target as SubstreamTask
                val stream = task.parent.stream as RetriableStream
                val substream = task.substream
                stream.commit(substream)
            }
            17 ->
                ((target as ValueHolder).value as ClientChannel).handleIdle()
            25 -> {
                // Flushes what is buffered, then closes the sink and the socket, reporting each failure.
                val writer = target as SocketSinkWriter
                val transport = writer.transport
                // The flush, the sink close and the socket close each have their own try, so a
                // failed write still lets both closes run; every IOException goes to
                // transport.onException.
                try {
                    val sink = writer.sink
                    if (sink != null) {
                        val buffer = writer.buffer
                        val size = buffer.size
                        if (size > 0L) {
                            sink.write(buffer, size)
                        }
                    }
                } catch (e: IOException) {
                    transport.onException(e)
                }
                try {
                    val sink = writer.sink
                    if (sink != null) {
                        sink.close()
                    }
                } catch (e: IOException) {
                    transport.onException(e)
                }
                try {
                    val socket = writer.socket
                    if (socket != null) {
                        socket.close()
                    }
                } catch (e: IOException) {
                    transport.onException(e)
                }
            }
            21 ->
                ((target as ListenerHolder).listener as ChannelListener).onStateChanged()
            26 -> {
                val task = target as ValueTask
                val current = task.amount
                // Doubles the amount, and Math.max keeps the old value when doubling overflows.
                // Example: 5 becomes 10, but 2^62 doubles to Long.MIN_VALUE, so the value stays at
                // 2^62.
                val increased = Math.max(2L * current, current)
                val limit = task.owner as AdaptiveLimit
                // The raise applies, and is logged, only if value still equals the amount this
                // task read.
                if (limit.value.compareAndSet(current, increased)) {
                    AdaptiveLimit.logger.log(Level.WARNING, "Increased {0} to {1}", arrayOf<Any?>(limit.name, increased))
                }
            }
            27 ->
                flushAndStop()
            28 -> {
                val manager = target as com.bumptech.glide.l_2
                manager.c.k(manager)
            }
            else ->
                (target as com.google.android.gms.common.api.internal.q_2).a()
        }
    }

    /** Runs queued tasks one after another until the queue is empty. */
    fun drainQueue() {
        // has_set_running makes the claim below happen once per call. If a worker is already
        // marked 4, the call returns at once; otherwise workerRunCount rises and the state is set
        // to 4.
        var has_set_running = false
        var interrupted_during_task = false
        try {
            while (true) {
                val executor = target as SerialExecutor
                var task: Runnable? = null
                synchronized(executor.queue) {
                    if (!has_set_running) {
                        if (executor.workerState == 4) {
                            return
                        }
                        executor.workerRunCount += 1L
                        executor.workerState = 4
                        has_set_running = true
                    }
                    // The poll and the switch back to state 1 on an empty queue happen as one step
                    // under the queue lock.
                    task = executor.queue.poll() as Runnable?
                    if (task == null) {
                        executor.workerState = 1
                        return
                    }
                }
                val next = task!!
                // Thread.interrupted() clears the flag before each task, so the task runs without
                // it. Any interrupt seen is remembered and restored in finally.
                interrupted_during_task = interrupted_during_task or Thread.interrupted()
                try {
                    // A RuntimeException from a task is logged and the loop moves on to the next
                    // task; an Error leaves the loop and reaches the kind-6 handler.
                    next.run()
                } catch (e: RuntimeException) {
                    LogUtil.error("SequentialExecutor", "Exception while executing runnable $next", e)
                }
            }
        } finally {
            if (interrupted_during_task) {
                Thread.currentThread().interrupt()
            }
        }
    }

    private fun forceReleaseOnTimeout() {
        val wake_lock = target as WakeLockHolder
        // Under the lock, if the wake lock is still held, clearPending runs and held is checked
        // again, since clearPending may have released it. refCount is then forced to 1, so the
        // single releaseOnce drops the lock whatever the earlier count was.
        synchronized(wake_lock.lock) {
            if (wake_lock.isHeld()) {
                Log.e("WakeLock", "${wake_lock.tag} ** IS FORCE-RELEASED ON TIMEOUT **")
                wake_lock.clearPending()
                if (!wake_lock.isHeld()) return
                wake_lock.refCount = 1
                wake_lock.releaseOnce()
            }
        }
    }

    private fun flushAndStop() {
        val transport = target as HttpTransport
        // The reader task is queued on the serial executor first. Then, under the lock,
        // maxConcurrentStreams is raised to Int.MAX_VALUE before startPendingStreams runs.
        transport.serialExecutor.execute(transport.readerTask)
        synchronized(transport.lock) {
            transport.maxConcurrentStreams = 2147483647
            transport.startPendingStreams()
        }
    }
}
