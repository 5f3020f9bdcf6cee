/*
 * Runs one of twenty-two deferred actions picked by an integer tag, applied to a target and three
 * loosely typed arguments. When run, it casts those four values to the types the chosen branch
 * expects and then does that branch's work: reporting method-channel errors, scanning Compose
 * semantics for replay masks, running Firestore aggregate and named queries, turning log lines
 * into replay console events, releasing an AudioTrack, rescheduling work, forwarding WebView
 * client events over pigeon channels, releasing a preview surface, saving a bitmap, or relaying
 * camera capture callbacks. An instance keeps no state of its own beyond its constructor values.
 * Some branches do touch static state, such as the release bookkeeping in AudioSink and the cached
 * method descriptor in CornerRadius. Whoever builds an instance must pass values whose runtime
 * types match the casts of the tag's branch.
 */
package app.tasks

import android.app.Activity
import com.posthog.PostHogInterface
import androidx.work.Configuration
import io.flutter.plugin.common.BinaryMessenger
import com.google.common.util.concurrent.ListenableFuture
import androidx.work.impl.Schedulers
import androidx.work.impl.Scheduler
import android.graphics.Bitmap
import android.hardware.camera2.CameraCaptureSession
import android.hardware.camera2.CaptureFailure
import android.hardware.camera2.CaptureRequest
import android.hardware.camera2.CaptureResult
import android.hardware.camera2.TotalCaptureResult
import android.media.AudioTrack
import android.net.http.SslError
import android.os.Handler
import android.os.Message
import android.view.Surface
import android.view.View
import android.webkit.SslErrorHandler
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import androidx.camera.core.SurfaceRequest
import androidx.work.impl.WorkDatabase
import app.video.RecordingSession
import app.video.RunnableDispatch
import app.video.VoiceRecorderPlugin
import app.dispatch2.DispatchHolder
import audio.AudioSink
import audio.AudioSinkListener
import audio.AudioTrackConfig
import audio.ListenerRunnable
import camera.CaptureCallbackWrapper
import channel.MethodResult
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.gms.tasks.Tasks
import com.posthog.internal.replay.RRPluginEvent
import com.posthog.internal.replay.capture
import completion.CompletionListener
import datastore.Datastore
import diagnostics.RRDiagnostics
import errors.Offset
import firestorecore.CoreQuery
import firestorecore.CoreTarget
import firestorecore.FirestoreClient
import functions.Callback
import grpc.CornerRadius
import iterables.IterableUtils
import logcat.LogcatCollector
import logcat.LogcatParser
import parsing.PigeonParser
import pigeon.AggregateResult
import pigeon.AggregateSource
import pigeon.AggregateSpec
import pigeon.AggregateType
import pigeon.BatchOptions
import pigeon.FirestorePlugin
import pigeon.PigeonApp
import pigeon.PigeonResult
import pigeon.QueryOptions
import preview.TextureViewPreview
import proto.Aggregation
import proto.AggregationQuery
import proto.AggregationRequest
import proto.AggregationResponse
import proto.AvgAggregation
import proto.CountAggregation
import proto.FieldReference
import proto.SumAggregation
import protolite.ProtoMarshaller
import protolite.ProtoMarshallers
import queries.IdQueryBlock
import queue.AsyncQueue
import replay.MaskTag
import replay.ReplayIntegration
import reply.ReplyCallback
import room.RoomUtils
import rpc.MethodDescriptor
import rpctypes.MethodType
import semantics.SemanticsKeys
import semantics.SemanticsNode
import semantics.SemanticsNodes
import app.storage.PostHogStorage
import store.Aggregate
import store.AggregateList
import store.AggregateQuery
import store.AggregateSnapshot
import store.AverageAggregate
import store.CountAggregate
import store.StoreErrorCode
import store.StoreException
import store.StoreFieldPath
import store.StoreQuery
import store.StoreQuerySnapshot
import store.SumAggregate
import strings.CharsetHolder
import strings.StringUtils
import ui.RootForTest
import webview.ErrorReplyAdapter
import webview.ReplyAdapter
import webview.WebViewClientProxy
import workspec.WorkSpecId
import java.io.BufferedReader
import java.io.File
import java.io.FileOutputStream
import java.io.InputStreamReader
import java.util.ArrayList
import java.util.Date
import java.util.GregorianCalendar
import java.util.HashMap
import java.util.HashSet
import java.util.LinkedHashMap
import java.util.Objects
import java.util.UUID
import java.util.concurrent.CountDownLatch
import java.util.concurrent.Executor
import kotlin.jvm.internal.Ref

/**
 * Runs one of several deferred actions, chosen by [tag], on the four given arguments.
 */
class DispatchRunnable(
    val target: Any?,
    val arg1: Any?,
    val arg2: Any?,
    val arg3: Any?,
    val tag: Int
) : Runnable {

    /**
     * Each branch casts its values before doing any of its own calls. A value of the wrong type
     * therefore throws ClassCastException out of run and the branch does nothing.
     */
    override fun run() {
        // Tags 0 through 20 each pick a branch. Any other value, including a negative one, falls
        // through to the final camera capture-failure branch.
        when (tag) {
            // Tag 0 passes the request, executor and storage straight to the target's execute and
            // returns whatever happens there.
            0 -> {
                (target as ActionType).execute(
                    arg1 as ExecutionRequest,
                    arg2 as Executor,
                    arg3 as PostHogStorage
                )
            }
            // Tag 1 reports an error on a MethodResult. arg3 is passed as the error details
            // without a cast, so any object or null is accepted.
            1 -> {
                (target as MethodResult).error(
                    arg1 as String?,
                    arg2 as String?,
                    arg3
                )
            }
            // Tag 2 walks the Compose semantics tree under rootView and appends to out the
            // root-relative rectangles of nodes that must be masked in a session replay.
            2 -> {
                val rootView = target as View
                val rrContext = (arg1 as ReplayIntegration).config
                // The flag is set to true only after a scan finishes, so a caller can tell a scan
                // that found zero rectangles from one that never ran or threw.
                val isMainThread = arg2 as Ref.BooleanRef
                val out = arg3 as ArrayList<Any?>
                // Any throwable raised while reading semantics is logged and swallowed. In that
                // case out keeps the rectangles added before the failure, and the flag is left
                // unchanged.
                try {
                    // A view that is not a RootForTest, or that has no semantics owner, takes the
                    // else branch and is only logged.
                    val semanticsOwner = (rootView as? RootForTest)?.semanticsOwner
                    if (semanticsOwner != null) {
                        val result = LinkedHashMap<Int, SemanticsNode>()
                        val allNodes = SemanticsNodes.nodeOf(
                            semanticsOwner.rootNode,
                            true
                        )
                        // If the root's layout node is detached, nothing is collected. The loop
                        // then adds no rectangles, but the flag below is still set to true.
                        if (!allNodes.layoutNode.detached) {
                            SemanticsNodes.collect(result, allNodes)
                        }
                        // The LinkedHashMap keeps the order in which nodes were collected, and
                        // rectangles are appended to out in that same order.
                        for (nodeData in IterableUtils.toList(result.values) as List<SemanticsNode>) {
                            val hasEditableText =
                                nodeData.getConfig().properties.containsKey(SemanticsKeys.editableText)
                            val hasText =
                                nodeData.getConfig().properties.containsKey(SemanticsKeys.text)
                            nodeData.getConfig().properties.containsKey(SemanticsKeys.role)
                            val isPassword =
                                nodeData.getConfig().properties.containsKey(SemanticsKeys.password)
                            // A node with either editable text or plain text counts as editable,
                            // so text nodes are masked by default unless they are tagged to be
                            // unmasked.
                            val isEditable = hasEditableText || hasText
                            val isSensitive = ReplayIntegration.hasTag(nodeData, MaskTag.MASK)
                            val isNotSensitive = ReplayIntegration.hasTag(nodeData, MaskTag.UNMASK)
                            // UNMASK takes precedence over MASK, and MASK over the text or
                            // password rule. For example, a text field tagged UNMASK adds nothing,
                            // while a plain box tagged MASK adds its bounds.
                            when {
                                isNotSensitive -> Unit
                                isSensitive -> out.add(ReplayIntegration.toRect(nodeData.getBoundsInRoot()))
                                isEditable || isPassword -> out.add(
                                    ReplayIntegration.toRect(nodeData.getBoundsInRoot())
                                )
                            }
                        }
                        // This is reached only when a semantics owner existed and no exception was
                        // thrown.
                        isMainThread.element = true
                    } else {
                        rrContext.logger.log(
                            "View is not a RootForTest: $rootView"
                        )
                    }
                } catch (t: Throwable) {
                    rrContext.logger.log(
                        "Session Replay findMaskableComposeWidgets (main thread) failed: $t"
                    )
                }
            }
            // Tag 3 runs a callback on the current thread and hands its result to another thread
            // that is waiting on the latch.
            3 -> {
                val result = target as Ref.ObjectRef<Any?>
                val capture = arg1 as Callback<*>
                val app = arg2 as ReplayIntegration
                val latch = arg3 as CountDownLatch
                try {
                    // If the callback throws, result.element keeps whatever value it held before.
                    result.element = capture.invoke()
                } catch (t: Throwable) {
                    app.config.logger.log("Session Replay main-thread hop failed: $t")
                } finally {
                    // The countDown sits in finally so the waiting thread is released even when
                    // the callback fails. Without it, the waiter would block until its own
                    // timeout, if it has one.
                    latch.countDown()
                }
            }
            // Tag 4 runs a Firestore aggregate query and converts each requested aggregation into
            // an AggregateResult for the pigeon reply. Tasks.await blocks the thread and throws on
            // the main thread, so this branch has to run on a background executor.
            4 -> {
                val aggregateQuery = target as AggregateQuery
                val source = arg1 as AggregateSource
                val aggregations = arg2 as List<AggregateSpec>
                val resultHolder = arg3 as PigeonResult
                try {
                    // Only the AggregateSource with ordinal 0 is accepted. Any other value throws
                    // here, and the catch below turns that into an error on resultHolder instead
                    // of letting it escape run.
                    if (source.ordinal != 0) {
                        throw IllegalArgumentException("Unknown AggregateSource value: $source")
                    }
                    val snapshot: AggregateSnapshot = Tasks.await(
                        aggregateQuery.get()
                    ) as AggregateSnapshot
                    val response = ArrayList<AggregateResult>()
                    for (aggregationSpec in aggregations) {
                        // Ordinal 0 means count, 1 means sum and 2 means average. A spec with any
                        // other ordinal adds nothing, so the response can be shorter than the
                        // aggregations list.
                        when (aggregationSpec.type.ordinal) {
                            0 -> {
                                // The count is reported as a double with a null field. For
                                // example, a count of 12 becomes value 12.0.
                                val countTmp = snapshot.getCount()
                                val aggregateResult = AggregateResult()
                                aggregateResult.type =
                                    AggregateType.COUNT
                                aggregateResult.field = null
                                aggregateResult.value =
                                    countTmp.toDouble()
                                response.add(aggregateResult)
                            }
                            1 -> {
                                val instance = AggregateType.SUM
                                // A new SumAggregate is built for the spec's field with the alias
                                // sum and is used as the key to read that value from the snapshot.
                                val sumTmp = snapshot.getSum(
                                    SumAggregate(
                                        StoreFieldPath.of(aggregationSpec.field),
                                        "sum"
                                    )
                                )
                                // A null sum throws NullPointerException. That lands in the catch
                                // and fails the whole reply, not just this one entry.
                                Objects.requireNonNull(sumTmp)
                                val sumValue =
                                    (sumTmp as Number).toDouble()
                                val sumAggregateResult = AggregateResult()
                                sumAggregateResult.type =
                                    instance
                                sumAggregateResult.field =
                                    aggregationSpec.field
                                sumAggregateResult.value =
                                    sumValue
                                response.add(sumAggregateResult)
                            }
                            2 -> {
                                // Unlike the sum, a null average is not rejected; it is kept and
                                // reported as a null value.
                                val averageTmp = snapshot.getAverage(
                                    AverageAggregate(
                                        StoreFieldPath.of(aggregationSpec.field),
                                        "average"
                                    )
                                ) as Number?
                                val averageValue =
                                    averageTmp?.toDouble()
                                val averageAggregateResult = AggregateResult()
                                averageAggregateResult.type = AggregateType.AVERAGE
                                averageAggregateResult.field =
                                    aggregationSpec.field
                                averageAggregateResult.value =
                                    averageValue
                                response.add(averageAggregateResult)
                            }
                        }
                    }
                    // The reply is sent only after every spec has been converted, in the same
                    // order as the aggregations list.
                    resultHolder.success(response)
                } catch (firebaseFirestoreException: Exception) {
                    Offset.report(resultHolder, firebaseFirestoreException)
                }
                Unit
            }
            // Tag 5 hands the app, the operation list, the map and the batch options to
            // FirestorePlugin.runBatch.
            5 -> {
                FirestorePlugin.runBatch(
                    target as PigeonApp,
                    arg1 as List<*>,
                    arg2 as Map<*, *>,
                    arg3 as BatchOptions
                )
            }
            // Tag 6 looks up a named query by name, runs it, and replies with the converted
            // snapshot. Both awaits block, so this branch also has to run off the main thread.
            6 -> {
                val app = target as PigeonApp
                val queryName = arg1 as String
                val resultHolder = arg2 as PigeonResult
                val options = arg3 as QueryOptions
                try {
                    val queryTask: StoreQuery? = Tasks.await(
                        FirestorePlugin.getFirestore(
                            app
                        ).getNamedQuery(queryName)
                    ) as StoreQuery?
                    if (queryTask == null) {
                        // A missing named query is reported as a NullPointerException whose
                        // message points the caller to loadBundle, and no second query is issued.
                        resultHolder.error(
                            NullPointerException(
                                "Named query has not been found. Please check it has been loaded properly via loadBundle()."
                            )
                        )
                    } else {
                        // The query runs against the source parsed from options.source, for
                        // example cache or server, as mapped by PigeonParser.
                        val querySnapshot: StoreQuerySnapshot = Tasks.await(
                            queryTask.get(
                                PigeonParser.parseSource(options.source)
                            )
                        ) as StoreQuerySnapshot
                        // The snapshot is converted using the timestamp behavior taken from the
                        // options.
                        resultHolder.success(
                            PigeonParser.toPigeonSnapshot(
                                querySnapshot,
                                PigeonParser.parseTimestampBehavior(options.timestampBehavior)
                            )
                        )
                    }
                } catch (firebaseFirestoreException: Exception) {
                    // Any Exception from the lookup, the query or the conversion becomes one error
                    // reply.
                    Offset.report(resultHolder, firebaseFirestoreException)
                }
            }
            // Tag 7 starts the command in arguments, reads its output line by line, and turns each
            // qualifying line into an rrweb console event that is captured through reporter.
            7 -> {
                val arguments = target as ArrayList<String>
                val mutableStateFlow = arg1 as LogcatCollector
                val callback = arg2 as LogcatParser
                val reporter = arg3 as PostHogInterface
                val dumpsysProcess: Process = try {
                    Runtime.getRuntime().exec(
                        arguments.toTypedArray()
                    )
                } catch (e: Throwable) {
                    // If the process cannot be started, the branch returns silently and the
                    // collector's running flag is never set.
                    return
                }
                try {
                    // The output is decoded with CharsetHolder.DEFAULT through an 8 KiB buffer.
                    // The use block closes the reader when the loop ends.
                    BufferedReader(
                        InputStreamReader(
                            dumpsysProcess.inputStream,
                            CharsetHolder.DEFAULT
                        ),
                        8 * 1024
                    ).use { reader ->
                        mutableStateFlow.running = true
                        // The loop stops when readLine returns null at end of stream, or when the
                        // collector's running flag is cleared from elsewhere.
                        var line: String? = null
                        do {
                            // A line that fails to read or to be captured is skipped
                            try {
                                val buf = reader.readLine()
                                line = buf
                                val client = mutableStateFlow.client
                                // A line is used only while replay is active and only if it is
                                // non-empty and contains neither PostHog nor StrictMode. With no
                                // client, every line is skipped.
                                if ((client?.isReplayActive() ?: false) &&
                                    buf != null && buf.length != 0 &&
                                    !StringUtils.contains(buf, "PostHog", false) &&
                                    !StringUtils.contains(buf, "StrictMode", false)
                                ) {
                                    // Lines that the parser cannot interpret come back as null and
                                    // produce no event.
                                    val parsed = callback.parse(buf)
                                    if (parsed != null) {
                                        val data = LinkedHashMap<String, Any>()
                                        // The level comes from the parsed fields. The tag and
                                        // message are trimmed, with missing ones treated as empty.
                                        // For example, tag " Net " and message "timeout " produce
                                        // the payload "Net: timeout".
                                        data["level"] = (parsed.b as String).toString()
                                        val tag2 =
                                            (parsed.d as String?)?.let { StringUtils.trim(it).toString() }
                                                ?: ""
                                        val message =
                                            (parsed.e as String?)?.let { StringUtils.trim(it).toString() }
                                                ?: ""
                                        data["payload"] = RRDiagnostics.listOf(
                                            "$tag2: $message"
                                        )
                                        val calendar = parsed.c as GregorianCalendar?
                                        val date: Date? = calendar?.time
                                        // The time parsed from the line is used when it is
                                        // present. Otherwise the event falls back to the current
                                        // time from the collector's date provider.
                                        val timestamp: Long =
                                            date?.time ?: mutableStateFlow.config.dateProvider.currentTimeMillis()
                                        val consoleEvent =
                                            RRPluginEvent(
                                                "rrweb/console@1",
                                                data,
                                                timestamp
                                            )
                                        // Each qualifying line is captured straight away as its
                                        // own one-element list, not batched.
                                        RRDiagnostics.listOf(consoleEvent).capture(reporter)
                                    }
                                }
                            } catch (e: Throwable) {
                            }
                        } while (line != null && mutableStateFlow.running)
                    }
                } catch (e: Throwable) {
                } finally {
                    // The process is destroyed in finally, whether reading ended at end of stream,
                    // was stopped through the flag, or failed.
                    dumpsysProcess.destroy()
                }
            }
            // Tag 8 forwards the error code, message and details to the delegate MethodResult held
            // by the target, not to the target itself.
            8 -> {
                val result = target as MethodResult
                val errorCode = arg1 as String?
                val errorMessage = arg2 as String?
                val errorDetails = arg3
                (result.delegate as MethodResult).error(
                    errorCode,
                    errorMessage,
                    errorDetails
                )
            }
            // Tag 9 flushes and releases an AudioTrack, notifies the listener on its handler's
            // thread, and lowers the shared count of pending releases.
            9 -> {
                val track = target as AudioTrack
                val listener = arg1 as AudioSinkListener?
                val looper = arg2 as Handler
                val track2 = arg3 as AudioTrackConfig
                try {
                    track.flush()
                    track.release()
                } finally {
                    if (listener != null) {
                        val thread: Thread = looper.looper.thread
                        // The listener is notified only if the handler's thread is still alive.
                        // Otherwise the notification is dropped.
                        if (thread.isAlive) {
                            looper.post(ListenerRunnable(0, listener, track2))
                        }
                    }
                    // The pending count and the release executor are static and guarded by
                    // releaseLock. The release that brings the count to zero shuts the executor
                    // down and clears it. For example, with two releases pending, the first moves
                    // the count from 2 to 1 and keeps the executor, and the second moves it from 1
                    // to 0 and shuts it down.
                    synchronized(AudioSink.releaseLock) {
                        AudioSink.pendingReleaseCount =
                            AudioSink.pendingReleaseCount - 1
                        if (AudioSink.pendingReleaseCount == 0) {
                            AudioSink.releaseExecutor.shutdown()
                            AudioSink.releaseExecutor = null
                        }
                        Unit
                    }
                }
            }
            // Tag 10 runs a blocking database check for the work spec id. When that check returns
            // false, the work is cancelled on every scheduler and the schedulers are asked to
            // schedule again.
            10 -> {
                val workDatabase = target as WorkDatabase
                val workSpec = arg1 as WorkSpecId
                val parents = arg2 as List<Scheduler>
                val configuration2 = arg3 as Configuration
                val specStore = workDatabase.workSpecDao()
                val id = workSpec.id
                if (!(RoomUtils.performBlocking(
                        workDatabase,
                        true,
                        false,
                        IdQueryBlock(id, 28)
                    ) as Boolean)
                ) {
                    // Cancelling on every scheduler before calling Schedulers.schedule means the
                    // rescheduling pass starts with none of them still holding this id.
                    parents.forEach { parent ->
                        parent.cancel(workSpec.id)
                    }
                    Schedulers.schedule(
                        configuration2,
                        workDatabase,
                        parents
                    )
                }
                Unit
            }
            // Tag 11 sends a form-resubmission event to the Dart side over the named pigeon
            // channel, using the registrar's messenger and codec. The message list holds the
            // proxy, the WebView and both Messages, in that order.
            11 -> {
                val that = arrayOf(target, arg1, arg2, arg3)
                val proxy = target as WebViewClientProxy
                val webView = arg1 as WebView
                val dontResend = arg2 as Message
                val resend = arg3 as Message
                val replyCallback = ReplyCallback(6)
                val registrar = proxy.api.registrar
                val pigeon_channelName = "dev.flutter.pigeon.webview_flutter_android.WebViewClient.onFormResubmission"
                com.google.android.gms.internal.firebase_auth_api.f_2(
                    registrar.messenger as BinaryMessenger,
                    pigeon_channelName,
                    registrar.getCodec(),
                    null,
                    29
                ).P(
                    RRDiagnostics.listOfArray(that),
                    ReplyAdapter(
                        replyCallback,
                        12
                    )
                )
                Unit
            }
            // Tag 12 sends an SSL-error event over its own pigeon channel. The message list is the
            // proxy, the view, the handler and the SslError.
            12 -> {
                val args2 = arrayOf(target, arg1, arg2, arg3)
                val proxy = target as WebViewClientProxy
                val view = arg1 as WebView
                val handler = arg2 as SslErrorHandler
                val sslError = arg3 as SslError
                val replyCallback = ReplyCallback(6)
                val registrar = proxy.api.registrar
                val pigeon_channelName = "dev.flutter.pigeon.webview_flutter_android.WebViewClient.onReceivedSslError"
                com.google.android.gms.internal.firebase_auth_api.f_2(
                    registrar.messenger as BinaryMessenger,
                    pigeon_channelName,
                    registrar.getCodec(),
                    null,
                    29
                ).P(
                    RRDiagnostics.listOfArray(args2),
                    ReplyAdapter(
                        replyCallback,
                        13
                    )
                )
                Unit
            }
            // Tag 13 sends a request-error event. Unlike the other WebView branches, its reply is
            // handled by ErrorReplyAdapter.
            13 -> {
                val args2 = arrayOf(target, arg1, arg2, arg3)
                val proxy = target as WebViewClientProxy
                val webView = arg1 as WebView
                val request = arg2 as WebResourceRequest
                val error = arg3 as WebResourceError
                val replyCallback = ReplyCallback(6)
                val registrar = proxy.api.registrar
                val pigeon_channelName = "dev.flutter.pigeon.webview_flutter_android.WebViewClient.onReceivedRequestError"
                com.google.android.gms.internal.firebase_auth_api.f_2(
                    registrar.messenger as BinaryMessenger,
                    pigeon_channelName,
                    registrar.getCodec(),
                    null,
                    29
                ).P(
                    RRDiagnostics.listOfArray(args2),
                    ErrorReplyAdapter(
                        replyCallback,
                        1
                    )
                )
                Unit
            }
            // Tag 14 sends an HTTP-error event with the proxy, the WebView, the request and the
            // error response as the message list.
            14 -> {
                val args2 = arrayOf(target, arg1, arg2, arg3)
                val proxy = target as WebViewClientProxy
                val webView = arg1 as WebView
                val request = arg2 as WebResourceRequest
                val errorResponse = arg3 as WebResourceResponse
                val replyCallback = ReplyCallback(6)
                val registrar = proxy.api.registrar
                val pigeon_channelName = "dev.flutter.pigeon.webview_flutter_android.WebViewClient.onReceivedHttpError"
                com.google.android.gms.internal.firebase_auth_api.f_2(
                    registrar.messenger as BinaryMessenger,
                    pigeon_channelName,
                    registrar.getCodec(),
                    null,
                    29
                ).P(
                    RRDiagnostics.listOfArray(args2),
                    ReplyAdapter(
                        replyCallback,
                        2
                    )
                )
                Unit
            }
            // Tag 15 runs once the previous preview surface is no longer in use. It notifies and
            // clears the release listener, releases the Surface, and clears the preview's
            // references to the old future and request.
            15 -> {
                val texture2 = target as TextureViewPreview
                val previousSurface2 = arg1 as Surface
                val previousProvider = arg2 as ListenableFuture<Any?>
                val previousResolution = arg3 as SurfaceRequest
                RRDiagnostics.logDebug(
                    "TextureViewImpl",
                    "Safe to release surface."
                )
                val releaser = texture2.surfaceListener
                // The listener is cleared after being notified, so a later run of this branch does
                // not notify it a second time.
                if (releaser != null) {
                    releaser.notifyReleased()
                    texture2.surfaceListener = null
                }
                previousSurface2.release()
                // The identity checks clear releaseFuture and surfaceRequest only if they still
                // point at the ones being released. A newer future or request set in the meantime
                // is kept.
                if (texture2.releaseFuture === previousProvider) {
                    texture2.releaseFuture = null
                }
                if (texture2.surfaceRequest === previousResolution) {
                    texture2.surfaceRequest = null
                }
                Unit
            }
            // Tag 16 runs an aggregation query on the server through the streaming
            // RunAggregationQuery RPC and completes future with the result or the failure.
            16 -> {
                val client = target as FirestoreClient
                val biometricPrompt = arg1 as CoreQuery
                val changeList = arg2 as AggregateList
                val future = arg3 as TaskCompletionSource<*>
                var resultTask: Task<*>
                val functions = client.componentProvider.remoteStore
                // When the remote store cannot use the network, the branch fails straight away
                // with an UNAVAILABLE StoreException instead of issuing a call.
                if (functions.canUseNetwork) {
                    // Builds the aggregation request and runs it on the server
                    val documentSnapshot = functions.datastore as Datastore
                    val runAggregationQueryRequest = documentSnapshot.serializer
                    val documentSerializer: CoreTarget
                    // The query's target is computed once and cached on the query. The lock keeps
                    // two threads from building it at the same time.
                    synchronized(biometricPrompt) {
                        if (biometricPrompt.memoizedTarget == null) {
                            biometricPrompt.memoizedTarget = biometricPrompt.toTarget(
                                biometricPrompt.orderBy
                            )
                        }
                        documentSerializer = biometricPrompt.memoizedTarget
                    }
                    val serializedQuery2 = runAggregationQueryRequest.encodeQueryTarget(
                        documentSerializer
                    )
                    // aliasMap maps each generated alias back to the caller's alias. It is used
                    // when the response is converted on the worker queue.
                    val aliasMap = HashMap<String, String>()
                    val pipelineBuilder = AggregationQuery.newBuilder()
                    val pipeline = serializedQuery2.getStructuredQuery()
                    pipelineBuilder.d()
                    AggregationQuery.setStructuredQuery(pipelineBuilder.b as AggregationQuery, pipeline)
                    val accumulatorTargets2 = ArrayList<Aggregation>()
                    val aliases2: MutableSet<String> = HashSet<String>()
                    var nextAlias2 = 1
                    for (agg2 in changeList as ArrayList<Aggregate>) {
                        // Aggregates whose alias has already been seen are skipped. For example,
                        // the aliases total, total, avg produce aggregate_1 for total and
                        // aggregate_2 for avg.
                        if (aliases2.contains(agg2.alias)) continue
                        aliases2.add(agg2.alias)
                        val alias = "aggregate_" + nextAlias2++
                        aliasMap[alias] = agg2.alias
                        val accumulatorTargetBuilder2 =
                            Aggregation.newBuilder()
                        val aggregateFunctionBuilder2 =
                            FieldReference.newBuilder()
                        val expr = agg2.getFieldPath()
                        aggregateFunctionBuilder2.d()
                        FieldReference.setFieldPath(
                            aggregateFunctionBuilder2.b as FieldReference,
                            expr
                        )
                        val function2 = aggregateFunctionBuilder2.b() as FieldReference
                        if (agg2 is CountAggregate) {
                            val countAgg2 = CountAggregation.getDefaultInstance()
                            accumulatorTargetBuilder2.d()
                            Aggregation.setCount(
                                accumulatorTargetBuilder2.b as Aggregation,
                                countAgg2
                            )
                        } else if (agg2 is SumAggregate) {
                            val sumBuilder2 = SumAggregation.newBuilder()
                            sumBuilder2.d()
                            SumAggregation.setField(
                                sumBuilder2.b as SumAggregation,
                                function2
                            )
                            val sumFn2 = sumBuilder2.b() as SumAggregation
                            accumulatorTargetBuilder2.d()
                            Aggregation.setSum(
                                accumulatorTargetBuilder2.b as Aggregation,
                                sumFn2
                            )
                        } else if (agg2 is AverageAggregate) {
                            val averageBuilder2 =
                                AvgAggregation.newBuilder()
                            averageBuilder2.d()
                            AvgAggregation.setField(
                                averageBuilder2.b as AvgAggregation,
                                function2
                            )
                            val avgFn2 = averageBuilder2.b() as AvgAggregation
                            accumulatorTargetBuilder2.d()
                            Aggregation.setAvg(
                                accumulatorTargetBuilder2.b as Aggregation,
                                avgFn2
                            )
                        } else {
                            // Any aggregate type other than count, sum or average throws out of
                            // run before any RPC is made, and future is left incomplete.
                            throw RuntimeException(
                                "Unsupported aggregation"
                            )
                        }
                        accumulatorTargetBuilder2.d()
                        Aggregation.setAlias(
                            accumulatorTargetBuilder2.b as Aggregation,
                            alias
                        )
                        accumulatorTargets2.add(accumulatorTargetBuilder2.b() as Aggregation)
                    }
                    pipelineBuilder.d()
                    AggregationQuery.addAllAggregations(
                        pipelineBuilder.b as AggregationQuery,
                        accumulatorTargets2
                    )
                    val aggregatePipeline2 =
                        pipelineBuilder.b() as AggregationQuery
                    val requestBuilder2 =
                        AggregationRequest.newBuilder()
                    val BUILDER2 = serializedQuery2.getParent()
                    requestBuilder2.d()
                    AggregationRequest.setParent(
                        requestBuilder2.b as AggregationRequest,
                        BUILDER2
                    )
                    requestBuilder2.d()
                    AggregationRequest.setAggregationQuery(
                        requestBuilder2.b as AggregationRequest,
                        aggregatePipeline2
                    )
                    val aliases3 =
                        documentSnapshot.channel
                    // The method descriptor is built lazily and cached in a static field. Checking
                    // again under the class lock means that concurrent first calls build and store
                    // only one descriptor.
                    var rpc =
                        CornerRadius.aggregationMethod
                    if (rpc == null) {
                        synchronized(
                            CornerRadius::class.java
                        ) {
                            rpc = CornerRadius.aggregationMethod
                            if (rpc == null) {
                                val builder2 =
                                    MethodDescriptor.newBuilder()
                                // The RPC is marked server streaming, and requests and responses
                                // are marshalled as protobuf messages.
                                builder2.type =
                                    MethodType.SERVER_STREAMING
                                builder2.fullMethodName = MethodDescriptor.generateFullMethodName(
                                    "google.firestore.v1.Firestore",
                                    "RunAggregationQuery"
                                )
                                builder2.sampled = true
                                val marshaller2 =
                                    AggregationRequest.getDefaultInstance()
                                val registry = ProtoMarshallers.extensionRegistry
                                builder2.requestMarshaller =
                                    ProtoMarshaller(marshaller2)
                                val marshaller22 =
                                    AggregationResponse.getDefaultInstance()
                                builder2.responseMarshaller =
                                    ProtoMarshaller(marshaller22)
                                rpc = builder2.build()
                                CornerRadius.aggregationMethod = rpc
                            }
                            Unit
                        }
                    }
                    val request2: AggregationRequest =
                        requestBuilder2.b() as AggregationRequest
                    val result2 =
                        TaskCompletionSource<Any>()
                    // The RPC is issued only after callTask completes, on its queue's executor.
                    // Completion is handled on the async queue's executor by CompletionListener,
                    // which is given result2 and the request.
                    val callTask = aliases3.callTask
                    (callTask.task as Task<Any>).continueWithTask(
                        (callTask.queue as AsyncQueue).executor,
                        io.ably.lib.rest.b_2(9, callTask, rpc)
                    ).addOnCompleteListener(
                        aliases3.asyncQueue.executor,
                        CompletionListener(4, aliases3, result2, request2)
                    )
                    // The raw result is converted on the worker queue's executor, using aliasMap
                    // to restore the caller's aliases.
                    resultTask = result2.task.continueWith(
                        documentSnapshot.workerQueue.executor,
                        io.ably.lib.rest.b_2(8, documentSnapshot, aliasMap)
                    )
                } else {
                    resultTask = Tasks.forException<Any>(
                        StoreException(
                            "Failed to get result from server.",
                            StoreErrorCode.UNAVAILABLE
                        )
                    )
                }
                // The success and failure listeners pass the outcome of resultTask on to future,
                // for both the network path and the offline path.
                resultTask.addOnSuccessListener(
                    com.google.firebase.storage.p_2(future, 1)
                ).addOnFailureListener(
                    com.google.firebase.storage.q_2(future, 1)
                )
                Unit
            }
            // Tag 17 finishes a recording session, passing null as the third argument together
            // with the file and the flag.
            17 -> {
                VoiceRecorderPlugin.finishSession(
                    target as RecordingSession,
                    arg1 as VoiceRecorderPlugin,
                    null,
                    arg2 as File,
                    arg3 as Ref.BooleanRef
                )
            }
            // Tag 18 saves the bitmap as a JPEG at quality 90 to a uniquely named file in the
            // cache directory, then posts the path or null to the holder's handler for onResult.
            18 -> {
                val activity = target as Activity
                val contextConfig = arg1 as DispatchHolder
                val bitmap = arg2 as Bitmap
                val onResult = arg3 as (String?) -> Any?
                val outDir = File(
                    activity.cacheDir,
                    "native_calendar_voice_${UUID.randomUUID()}.jpg"
                )
                var me: String? = null
                try {
                    FileOutputStream(outDir).use { output ->
                        bitmap.compress(
                            Bitmap.CompressFormat.JPEG,
                            90,
                            output
                        )
                    }
                    // The path is set only after compression and closing the stream have both
                    // finished, so a failure anywhere before that reports null.
                    me = outDir.path
                } catch (unused: Exception) {
                    // On failure a null path is reported
                }
                (contextConfig.tertiary as Handler).post(
                    RunnableDispatch(
                        onResult,
                        me,
                        13
                    )
                )
            }
            // Tag 19 relays a completed capture to the wrapped camera callback on whatever thread
            // runs this.
            19 -> {
                val sess = target as CaptureCallbackWrapper
                val session = arg1 as CameraCaptureSession
                val request = arg2 as CaptureRequest
                val rr = arg3 as TotalCaptureResult
                (sess.callback as CameraCaptureSession.CaptureCallback).onCaptureCompleted(
                    session,
                    request,
                    rr
                )
            }
            // Tag 20 relays a partial capture result to the wrapped callback.
            20 -> {
                val sess = target as CaptureCallbackWrapper
                val session = arg1 as CameraCaptureSession
                val request = arg2 as CaptureRequest
                val partial = arg3 as CaptureResult
                (sess.callback as CameraCaptureSession.CaptureCallback).onCaptureProgressed(
                    session,
                    request,
                    partial
                )
            }
            else -> {
                // Every other tag relays a capture failure to the wrapped callback.
                val sess = target as CaptureCallbackWrapper
                val session = arg1 as CameraCaptureSession
                val request = arg2 as CaptureRequest
                val failure = arg3 as CaptureFailure
                (sess.callback as CameraCaptureSession.CaptureCallback).onCaptureFailed(
                    session,
                    request,
                    failure
                )
            }
        }
    }
}
