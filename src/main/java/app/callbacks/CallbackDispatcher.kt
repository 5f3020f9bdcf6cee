/*
 * Routes many unrelated callback interfaces through one class. The fixed caseId picks the
 * behaviour, and target supplies the object that behaviour acts on, so each instance serves one
 * case. Flutter channel messages for cases 3 to 12 register a new native object in the registrar's
 * instance manager under a caller-chosen identifier and reply with a wrapped result; the remaining
 * message case finishes a FirebaseAuth multi-factor sign-in. Image-reader callbacks either count
 * and drain images or fail and retry a pending capture. Completer attachment wires futures for
 * camera shutdown and repository deinit, with case 15 creating a case-20 dispatcher to hold the
 * deinit completer. The billing helpers, reply, event forwarding and method-call handler ignore
 * caseId and rely only on the type of target.
 */
package app.callbacks

import analysis.CaptureImageReceiver
import androidx.camera.core.CameraInfo
import androidx.camera.core.impl.ImageReaderProxy
import camera.CameraThreads
import androidx.camera.core.DisplayOrientedMeteringPointFactory
import androidx.media3.extractor.text.CuesWithTiming
import com.google.common.util.concurrent.ListenableFuture
import androidx.concurrent.futures.CallbackToFutureAdapter
import io.flutter.plugin.common.BasicMessageChannel
import io.flutter.plugin.common.MessageCodec
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import android.hardware.camera2.CaptureRequest
import android.os.Build
import android.os.SystemClock
import android.util.Log
import android.util.Range
import android.util.Size
import android.view.Display
import android.view.WindowManager
import apps.AppHandle
import auth.MultiFactorAssertion
import auth.PhoneAssertion
import auth.PhoneCredential
import auth.SignInListener
import auth.TotpAssertion
import authimpl.ResolverContinuation
import backnav.BackAnimationHandler
import backnav.BackDispatch
import billing.BillingCallback
import billing.BillingConfigResponse
import billing.HistoryResponse
import billing.ProductKind
import billing.ProductMessage
import billing.PurchaseCallbackApi
import billing.ReplyHandler
import billing.ReportingDetailsResponse
import billing.ResultDelivery
import billing.UserChoiceMessage
import camera.AnalyzerBridge
import camera.CallbackAdapter
import camera.CallbackBridge
import camera.ChannelError
import camera.ControlProxyApi
import camera.EventForwarding
import camera.FactoryProxyApi
import camera.ObserverBridge
import camera.PluginEvent
import camera.ProxyApis
import camera.ResultCallback
import camera.SizeFilter
import camera.SizeProxyApi
import cameracore.CaptureFailure
import cameracore.CompleterFutures
import cameracore.ImageForwarder
import cameraimpl.CameraHandle
import checks.Require
import com.selremex.clientapp.MainActivity
import com.google.android.gms.internal.firebase_auth_api.M_2
import com.google.android.gms.internal.firebase_auth_api.S_2
import com.google.android.gms.internal.firebase_auth_api.f_2
import com.google.android.gms.internal.firebase_auth_api.r_2
import com.google.firebase.auth.FirebaseAuth
import common.CuesOutput
import compat.BackCallbackCast
import errors.ExceptionMapper
import executors.ExecutorPool
import firebaseauth.CompletionListener
import firebaseauth.MultiFactorStore
import firebaseauth.PhoneCredentialMessage
import firebaseauth.ReplyCallback
import functional.ItemConsumer
import futures.ImmediateFutures
import handlers.CaseCallback
import imagecapture.PendingCapture
import tasks.TaskRunnable
import org.json.JSONObject
import playbilling.BillingOutcome
import playbilling.ChoiceProduct
import records.DetailsRecord
import registry.CameraRegistry
import selector.AspectStrategy
import selector.OutputSelector
import selector.SizeStrategy
import subtitle.EncodedSample
import subtitle.SubtitleWriter
import text.CueEncoding
import threads.ThreadCheck
import util.Conversions

/**
 * Shared callback object; [caseId] selects which behaviour each callback method runs
 * and [target] is the object that behaviour works on.
 */
class CallbackDispatcher(
    val target: Any?,
    val caseId: Int
) : CallbackToFutureAdapter.Resolver<Any?>, BasicMessageChannel.Reply<Any?>, BasicMessageChannel.MessageHandler<Any?>, ImageReaderProxy.OnImageAvailableListener, MethodChannel.MethodCallHandler, ItemConsumer {

    /**
     * Wraps the converted billing result in a ReportingDetailsResponse whose second field is an
     * empty string and delivers it through ResultDelivery.success. The target must be a
     * BillingCallback, or the cast throws ClassCastException.
     */
    fun sendSuccess(data: BillingOutcome) {
        val callback = target as BillingCallback
        ResultDelivery.success(ReportingDetailsResponse(Conversions.fromBillingResult(data), ""), callback)
    }

    /**
     * Case 22 stores every cue batch in the writer's sample list and writes it only when no seek
     * time is set or the batch starts at or after the seek time. Every other caseId passes the
     * batch unchanged to a CuesOutput target. In both branches the item must be a CuesWithTiming.
     */
    override fun accept(item: Any?) {
        when (caseId) {
            22 -> {
                val writer = target as SubtitleWriter
                val cues = item as CuesWithTiming
                val startTimeUs = cues.startTimeUs
                val cueList = cues.cues
                // The encoding takes only the duration and the cue list; the start time travels
                // beside the encoded bytes in the EncodedSample.
                val encoded = CueEncoding.encode(cues.durationUs, cueList)
                val sample = EncodedSample(startTimeUs, encoded)
                // The sample is kept even when it is not written below. For example, with
                // seekTimeUs 5000000, a batch starting at 3000000 is only stored, while one
                // starting at 5000000 is stored and written.
                writer.samples.add(sample)
                val seekTimeUs = writer.seekTimeUs
                // -9223372036854775807 marks an unset seek time
                if (seekTimeUs == -9223372036854775807L || cues.startTimeUs >= seekTimeUs) {
                    writer.writeSample(sample)
                }
            }
            else -> (target as CuesOutput).onCues(item as CuesWithTiming)
        }
    }

    /**
     * Case 16 increments the forwarder's available-image counter and then reads images from the
     * reader. Any other caseId hands the latest image to a capture receiver or, when none can be
     * acquired, fails the pending capture request.
     */
    override fun onImageAvailable(reader: ImageReaderProxy) {
        when (caseId) {
            16 -> {
                val forwarder = target as ImageForwarder
                synchronized(forwarder.lock) {
                    // Only the counter update is held under the forwarder's lock; readImages is
                    // called after the lock is released.
                    forwarder.availableCount++
                }
                forwarder.readImages(reader)
            }
            else -> {
                val receiver = target as CaptureImageReceiver
                var retry = false
                try {
                    // A null image and an IllegalStateException from this call go through the same
                    // failure sequence below; they differ only in whether the exception is
                    // attached as the CaptureFailure cause.
                    val image = reader.acquireLatestImage()
                    if (image != null) {
                        receiver.onImage(image)
                    } else {
                        // With no pending request there is nothing to fail, so a missing image is
                        // dropped without any report.
                        val pending = receiver.pendingRequest as PendingCapture?
                        if (pending != null) {
                            val requestId = pending.requestId
                            val failure = CaptureFailure("Failed to acquire latest image", null)
                            ThreadCheck.checkMainThread()
                            // The pending request is read again and its requestId compared with
                            // the one captured above, so the failure applies only to that same
                            // request.
                            val current = receiver.pendingRequest as PendingCapture?
                            if (current != null && current.requestId == requestId) {
                                val callback = current.requestCallback
                                val request = callback.request
                                ThreadCheck.checkMainThread()
                                // An aborted callback is left untouched: there is no retry, no
                                // error report and no change to its completer.
                                if (!callback.isAborted) {
                                    ThreadCheck.checkMainThread()
                                    val remaining = request.remainingRetries
                                    val willRetry: Boolean
                                    // Each failure uses up one retry. For example,
                                    // remainingRetries 2 becomes 1 and the request is retried,
                                    // while 0 means the error is reported instead.
                                    if (remaining > 0) {
                                        request.remainingRetries = remaining - 1
                                        willRetry = true
                                    } else {
                                        willRetry = false
                                    }
                                    if (!willRetry) {
                                        ThreadCheck.checkMainThread()
                                        // The error reaches the app only when no retry is left,
                                        // and it is posted to the request's app executor rather
                                        // than run on this thread.
                                        request.appExecutor.execute(Runnable { request.onError(failure) })
                                    }
                                    // In both outcomes the current attempt is marked complete and
                                    // its capture future fails with the CaptureFailure; any retry
                                    // is issued only after that.
                                    callback.markComplete()
                                    callback.captureCompleter.setException(failure)
                                    if (willRetry) {
                                        callback.retryControl.retryRequest(request)
                                    }
                                }
                            }
                        }
                    }
                } catch (e: IllegalStateException) {
                    // Same sequence as the null-image branch, except that the caught
                    // IllegalStateException is kept as the CaptureFailure cause.
                    val pending = receiver.pendingRequest as PendingCapture?
                    if (pending != null) {
                        val requestId = pending.requestId
                        val failure = CaptureFailure("Failed to acquire latest image", e)
                        ThreadCheck.checkMainThread()
                        val current = receiver.pendingRequest as PendingCapture?
                        if (current != null && current.requestId == requestId) {
                            val callback = current.requestCallback
                            val request = callback.request
                            ThreadCheck.checkMainThread()
                            if (!callback.isAborted) {
                                ThreadCheck.checkMainThread()
                                val remaining = request.remainingRetries
                                // retry starts false on every call and is set only here, so 0
                                // remaining retries leaves it false and routes the failure to
                                // onError.
                                if (remaining > 0) {
                                    request.remainingRetries = remaining - 1
                                    retry = true
                                }
                                if (!retry) {
                                    ThreadCheck.checkMainThread()
                                    request.appExecutor.execute(Runnable { request.onError(failure) })
                                }
                                callback.markComplete()
                                callback.captureCompleter.setException(failure)
                                if (retry) {
                                    callback.retryControl.retryRequest(request)
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Converts the billing result into a BillingConfigResponse whose second field is an empty
     * string and delivers it through ResultDelivery.success to the BillingCallback target, the
     * same success path that sendSuccess uses.
     */
    fun sendFailure(error: BillingOutcome) {
        val callback = target as BillingCallback
        ResultDelivery.success(BillingConfigResponse(Conversions.fromBillingResult(error), ""), callback)
    }

    /**
     * Cases 3 to 12 each read a Long identifier from the first list element, build one native
     * object and add it to the instance manager under that identifier. Each replies with a
     * one-element list holding null on success or a three-element error list on failure. Any other
     * caseId completes a multi-factor sign-in asynchronously and replies when the task finishes.
     */
    override fun onMessage(message: Any?, reply: BasicMessageChannel.Reply<Any?>) {
        when (caseId) {
            3 -> {
                val api = target as ProxyApis
                // The message casts sit outside the try block, so a message of another shape
                // throws out of onMessage before any reply is sent.
                val identifier = (message as List<*>)[0] as Long
                val wrapped: List<Any?> = try {
                    api.registrar.instanceManager.addInstance(ObserverBridge(api), identifier)
                    listOf(null)
                } catch (e: Throwable) {
                    if (e is ChannelError) {
                        // A ChannelError keeps its own code, message and details. Any other
                        // Throwable is reported as its simple class name, its toString, and its
                        // cause plus stack trace, so an error reply always has three elements.
                        listOf(e.code, e.message, e.details)
                    } else {
                        listOf(
                            e.javaClass.simpleName,
                            e.toString(),
                            "Cause: ${e.cause}, Stacktrace: ${Log.getStackTraceString(e)}"
                        )
                    }
                }
                reply.reply(wrapped)
            }
            4 -> {
                val api = target as ProxyApis
                val args = message as List<*>
                val identifier = args[0] as Long
                val lower = args[1] as Long
                val upper = args[2] as Long
                val wrapped: List<Any?> = try {
                    // The Longs are narrowed with toInt, so values outside the Int range wrap; for
                    // example, 4294967297 becomes 1.
                    api.registrar.instanceManager.addInstance(Range(lower.toInt(), upper.toInt()), identifier)
                    listOf(null)
                } catch (e: Throwable) {
                    if (e is ChannelError) {
                        listOf(e.code, e.message, e.details)
                    } else {
                        listOf(
                            e.javaClass.simpleName,
                            e.toString(),
                            "Cause: ${e.cause}, Stacktrace: ${Log.getStackTraceString(e)}"
                        )
                    }
                }
                reply.reply(wrapped)
            }
            5 -> {
                val api = target as SizeProxyApi
                val args = message as List<*>
                val identifier = args[0] as Long
                val width = args[1] as Long
                val height = args[2] as Long
                val wrapped: List<Any?> = try {
                    // Width and height are narrowed to Int the same way before the Size is built.
                    api.registrar.instanceManager.addInstance(Size(width.toInt(), height.toInt()), identifier)
                    listOf(null)
                } catch (e: Throwable) {
                    if (e is ChannelError) {
                        listOf(e.code, e.message, e.details)
                    } else {
                        listOf(
                            e.javaClass.simpleName,
                            e.toString(),
                            "Cause: ${e.cause}, Stacktrace: ${Log.getStackTraceString(e)}"
                        )
                    }
                }
                reply.reply(wrapped)
            }
            6 -> {
                val api = target as ControlProxyApi
                val identifier = (message as List<*>)[0] as Long
                val wrapped: List<Any?> = try {
                    // The stored instance is the CaptureRequest.CONTROL_AE_LOCK key itself; only
                    // the identifier comes from the message.
                    api.registrar.instanceManager.addInstance(CaptureRequest.CONTROL_AE_LOCK, identifier)
                    listOf(null)
                } catch (e: Throwable) {
                    if (e is ChannelError) {
                        listOf(e.code, e.message, e.details)
                    } else {
                        listOf(
                            e.javaClass.simpleName,
                            e.toString(),
                            "Cause: ${e.cause}, Stacktrace: ${Log.getStackTraceString(e)}"
                        )
                    }
                }
                reply.reply(wrapped)
            }
            7 -> {
                val api = target as ProxyApis
                val args = message as List<*>
                val identifier = args[0] as Long
                val options = args[1] as Map<*, *>
                val wrapped: List<Any?> = try {
                    // The options map is converted inside the try, so a conversion failure becomes
                    // an error reply rather than an uncaught throw.
                    api.registrar.instanceManager.addInstance(ProxyApis.toCaptureOptions(options), identifier)
                    listOf(null)
                } catch (e: Throwable) {
                    if (e is ChannelError) {
                        listOf(e.code, e.message, e.details)
                    } else {
                        listOf(
                            e.javaClass.simpleName,
                            e.toString(),
                            "Cause: ${e.cause}, Stacktrace: ${Log.getStackTraceString(e)}"
                        )
                    }
                }
                reply.reply(wrapped)
            }
            8 -> {
                val api = target as FactoryProxyApi
                val args = message as List<*>
                val identifier = args[0] as Long
                val cameraInfo = args[1] as CameraInfo
                val width = args[2] as Double
                val height = args[3] as Double
                val wrapped: List<Any?> = try {
                    val registrar = api.registrar
                    val instanceManager = registrar.instanceManager
                    // API 30 and above read the display from the registrar's context; older
                    // versions ask the WindowManager for its default display.
                    val display: Display? = if (Build.VERSION.SDK_INT >= 30) {
                        registrar.context.display
                    } else {
                        (registrar.context.getSystemService(android.content.Context.WINDOW_SERVICE) as WindowManager).defaultDisplay
                    }
                    if (display == null) {
                        // Thrown inside the try, so a missing display reaches the Dart side as an
                        // error reply naming IllegalStateException.
                        throw IllegalStateException("A Display could not be retrieved.")
                    }
                    // The Double width and height from the message are narrowed to Float for the
                    // metering-point factory.
                    instanceManager.addInstance(
                        DisplayOrientedMeteringPointFactory(display, cameraInfo, width.toFloat(), height.toFloat()),
                        identifier
                    )
                    listOf(null)
                } catch (e: Throwable) {
                    if (e is ChannelError) {
                        listOf(e.code, e.message, e.details)
                    } else {
                        listOf(
                            e.javaClass.simpleName,
                            e.toString(),
                            "Cause: ${e.cause}, Stacktrace: ${Log.getStackTraceString(e)}"
                        )
                    }
                }
                reply.reply(wrapped)
            }
            9 -> {
                val api = target as ControlProxyApi
                val identifier = (message as List<*>)[0] as Long
                val wrapped: List<Any?> = try {
                    api.registrar.instanceManager.addInstance(CallbackBridge(api), identifier)
                    listOf(null)
                } catch (e: Throwable) {
                    if (e is ChannelError) {
                        listOf(e.code, e.message, e.details)
                    } else {
                        listOf(
                            e.javaClass.simpleName,
                            e.toString(),
                            "Cause: ${e.cause}, Stacktrace: ${Log.getStackTraceString(e)}"
                        )
                    }
                }
                reply.reply(wrapped)
            }
            10 -> {
                val api = target as FactoryProxyApi
                val args = message as List<*>
                val identifier = args[0] as Long
                val size = args[1] as Size
                val wrapped: List<Any?> = try {
                    api.registrar.instanceManager.addInstance(SizeFilter(size), identifier)
                    listOf(null)
                } catch (e: Throwable) {
                    if (e is ChannelError) {
                        listOf(e.code, e.message, e.details)
                    } else {
                        listOf(
                            e.javaClass.simpleName,
                            e.toString(),
                            "Cause: ${e.cause}, Stacktrace: ${Log.getStackTraceString(e)}"
                        )
                    }
                }
                reply.reply(wrapped)
            }
            11 -> {
                val api = target as ProxyApis
                val args = message as List<*>
                val identifier = args[0] as Long
                // Any of the three selector parts may be null. Only the aspect strategy falls
                // back, to AspectStrategy.DEFAULT; a null size strategy or filter is passed on as
                // null.
                val filter = args[1] as SizeFilter?
                val strategy = args[2] as SizeStrategy?
                val aspect = args[3] as AspectStrategy?
                val wrapped: List<Any?> = try {
                    val instanceManager = api.registrar.instanceManager
                    instanceManager.addInstance(
                        OutputSelector(aspect ?: AspectStrategy.DEFAULT, strategy, filter),
                        identifier
                    )
                    listOf(null)
                } catch (e: Throwable) {
                    if (e is ChannelError) {
                        listOf(e.code, e.message, e.details)
                    } else {
                        listOf(
                            e.javaClass.simpleName,
                            e.toString(),
                            "Cause: ${e.cause}, Stacktrace: ${Log.getStackTraceString(e)}"
                        )
                    }
                }
                reply.reply(wrapped)
            }
            12 -> {
                val api = target as ProxyApis
                val identifier = (message as List<*>)[0] as Long
                val wrapped: List<Any?> = try {
                    api.registrar.instanceManager.addInstance(AnalyzerBridge(api), identifier)
                    listOf(null)
                } catch (e: Throwable) {
                    if (e is ChannelError) {
                        listOf(e.code, e.message, e.details)
                    } else {
                        listOf(
                            e.javaClass.simpleName,
                            e.toString(),
                            "Cause: ${e.cause}, Stacktrace: ${Log.getStackTraceString(e)}"
                        )
                    }
                }
                reply.reply(wrapped)
            }
            else -> {
                // Completes a multi-factor sign-in for a stored resolver
                val args = message as List<*>
                // Element 0 names the stored resolver. A phone credential in element 1 takes
                // precedence over the stored TOTP assertion id in element 2.
                val resolverId = args[0] as String
                val phoneCredential = args[1] as PhoneCredentialMessage?
                val totpAssertionId = args[2] as String?
                val callback = ReplyCallback(17, reply)
                val resolver = MultiFactorStore.resolvers[resolverId]
                if (resolver == null) {
                    // An unknown resolver id is answered with a failure at once, and nothing else
                    // runs.
                    callback.invoke(Result.failure<Any?>(ExceptionMapper.toChannelError(Exception("Resolver not found"))))
                } else {
                    val assertion: MultiFactorAssertion? = if (phoneCredential != null) {
                        val credential = PhoneCredential.create(phoneCredential.verificationId, phoneCredential.smsCode)
                        PhoneAssertion(credential)
                    } else {
                        MultiFactorStore.assertions[totpAssertionId]
                    }
                    // If there is neither a phone credential nor a stored assertion for the id,
                    // this throws NullPointerException out of onMessage.
                    assertion!!
                    // The FirebaseAuth instance is looked up for the app named in the resolver.
                    val auth = FirebaseAuth.getInstance(AppHandle.byName(resolver.appName))
                    val session = resolver.session
                    val hints = resolver.hints
                    val app = auth.a
                    val authApi = auth.e
                    // The session, and in each branch below its pending credential, are checked
                    // with Require before any request is built.
                    Require.notNull(session)
                    // Phone and TOTP assertions build their request the same way except for the
                    // third argument of r_2: null for phone, and the instance's k value for TOTP.
                    // Only the phone branch calls S_2.a() first.
                    val task = if (assertion is PhoneAssertion) {
                        val pendingCredential = session.pendingCredential
                        Require.notEmpty(pendingCredential)
                        val listener = SignInListener(auth)
                        S_2.a()
                        val request: M_2 = r_2(assertion, pendingCredential, null)
                        request.b(app)
                        request.e = listener
                        // Hints are attached only when the resolver holds non-null hints.
                        if (hints != null) {
                            request.d = hints
                        }
                        authApi.S(request)
                    } else {
                        // Any assertion type other than phone or TOTP is rejected with
                        // IllegalArgumentException, which is thrown out of onMessage.
                        if (assertion !is TotpAssertion) {
                            throw IllegalArgumentException("multiFactorAssertion must be either PhoneMultiFactorAssertion or TotpMultiFactorAssertion.")
                        }
                        val pendingCredential = session.pendingCredential
                        Require.notEmpty(pendingCredential)
                        val tenantId = auth.k
                        val listener = SignInListener(auth)
                        val request: M_2 = r_2(assertion, pendingCredential, tenantId)
                        request.b(app)
                        request.e = listener
                        if (hints != null) {
                            request.d = hints
                        }
                        authApi.S(request)
                    }
                    // The sign-in task is chained through ResolverContinuation, and its outcome
                    // reaches the original channel reply through the ReplyCallback wrapped in
                    // CompletionListener.
                    task.continueWithTask(ResolverContinuation(resolver, 2))
                        .addOnCompleteListener(CompletionListener(callback, 13))
                }
            }
        }
    }

    /**
     * Same delivery as sendSuccess, but the HistoryResponse also carries the converted record
     * list; a null list is passed to Conversions.fromRecordList as is.
     */
    fun sendListResult(result: BillingOutcome, list: List<*>?) {
        val callback = target as BillingCallback
        ResultDelivery.success(HistoryResponse(Conversions.fromBillingResult(result), Conversions.fromRecordList(list)), callback)
    }

    /**
     * The target here is another CallbackDispatcher, and the event goes to that dispatcher's own
     * target, which must be a ResultCallback.
     */
    fun forwardCameraEvent(event: PluginEvent) {
        EventForwarding.deliver(event, (target as CallbackDispatcher).target as ResultCallback)
    }

    /**
     * Builds a user-choice message from the record's JSON and its product list and sends it once
     * over a Flutter channel using the PurchaseCallbackApi messenger and codec.
     */
    fun handleAlternativeBilling(details: DetailsRecord) {
        val pigeon = target as PurchaseCallbackApi
        val json = details.json as JSONObject

        // A missing or empty original transaction id becomes null, whereas the token is used
        // exactly as optString returns it.
        val externalTransactionId = json.optString("originalExternalTransactionId").ifEmpty { null }
        val externalTransactionToken = json.optString("externalTransactionToken")

        @Suppress("UNCHECKED_CAST")
        val products = (details.products as java.util.ArrayList<ChoiceProduct>).map { product ->
            val type = product.type
            // Product type "inapp" maps to INAPP and "subs" to SUBS; any other type, including
            // null, also falls back to INAPP.
            ProductMessage(
                product.id,
                product.offerToken,
                if (type == "inapp") ProductKind.INAPP
                else if (type == "subs") ProductKind.SUBS
                else ProductKind.INAPP
            )
        }

        val alternativeBillingData = UserChoiceMessage(externalTransactionId, externalTransactionToken, products)
        val replyCallback = CallbackAdapter(CaseCallback(14), 1)
        val channelName = "dev.flutter.pigeon.in_app_purchase_android.InAppPurchaseCallbackApi.userSelectedalternativeBilling"
            .plus("")
        // The reply is handled by a ReplyHandler that is given the same channel name the message
        // was sent on.
        f_2(pigeon.messenger, channelName, PurchaseCallbackApi.codec.value as MessageCodec<Any?>, null, 29)
            .P(listOf(alternativeBillingData), ReplyHandler(replyCallback, channelName, 2))
    }

    /**
     * A list of more than one element is an error reply and reaches the callback (which logs it
     * with the identifier) as a failure; a shorter list returns with nothing handed on. Any
     * non-list response is handed on the same way as a failed channel connection.
     */
    override fun reply(response: Any?) {
        // The cast checks only that target is a one-argument function; its parameter type is not
        // checked at the cast.
        @Suppress("UNCHECKED_CAST")
        val callback = target as (Result<Unit>) -> Any?
        if (response is List<*>) {
            // For example, ["code", "msg", null] produces a ChannelError with null details, while
            // [null], the success shape that onMessage builds, returns without calling back.
            if (response.size > 1) {
                val errorCode = response[0] as String
                val errorMessage = response[1] as String
                val errorDetails = response[2] as String?
                callback(Result.failure<Unit>(ChannelError(errorCode, errorMessage, errorDetails)))
            }
            return
        }
        callback(Result.failure<Unit>(
            ChannelError(
                "channel-error",
                "Unable to establish connection on channel: 'dev.flutter.pigeon.camera_android_camerax.PigeonInternalInstanceManager.removeStrongReference'.",
                ""
            )
        ))
    }

    /**
     * Stores or schedules the completer according to caseId and returns a label string that
     * describes the resulting future.
     */
    override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<Any?>): Any? {
        return when (caseId) {
            0 -> {
                val listener = target as RequestCompleteListener
                // Case 0 only hands the completer to the listener; completing it is left to the
                // listener.
                listener.completer = completer
                "RequestCompleteListener[$listener]"
            }
            15 -> {
                // Releases every registered camera before finishing the shutdown
                val cameraX = target as CameraThreads
                val repository = cameraX.cameraRepository
                val lock = repository.lock
                val deinitFuture: ListenableFuture<Any?>
                // The emptiness check, the creation of the deinit future and the clearing of
                // cameras all happen under the repository lock, so a later shutdown reuses the
                // stored deinit future instead of creating another.
                synchronized(lock) {
                    if ((repository.cameras as LinkedHashMap<*, *>).isEmpty()) {
                        // With no cameras, a stored deinit future is reused; when none is stored,
                        // an already completed null future is used.
                        deinitFuture = (repository.deinitFuture as ListenableFuture<Any?>?) ?: ImmediateFutures.NULL_RESULT
                    } else {
                        var future = repository.deinitFuture as ListenableFuture<Any?>?
                        if (future == null) {
                            // The new future's completer is captured by a case-20 dispatcher,
                            // which stores it on the repository as deinitCompleter.
                            future = CompleterFutures.getFuture(CallbackDispatcher(repository, 20))
                            repository.deinitFuture = future
                        }
                        deinitFuture = future
                        @Suppress("UNCHECKED_CAST")
                        (repository.releasingCameras as HashSet<Any?>).addAll((repository.cameras as LinkedHashMap<*, *>).values)
                        @Suppress("UNCHECKED_CAST")
                        for (camera in (repository.cameras as LinkedHashMap<*, *>).values as Collection<CameraHandle>) {
                            camera.release().addListener(Runnable { repository.onCameraReleased(camera) }, ExecutorPool.directExecutor())
                        }
                        (repository.cameras as LinkedHashMap<*, *>).clear()
                    }
                }
                // Shutdown finishes through TaskRunnable on the CameraX executor only after the
                // deinit future completes, whether that future was already done or is still
                // waiting on camera releases.
                deinitFuture.addListener(TaskRunnable(4, cameraX, completer), cameraX.executor)
                "CameraX shutdownInternal"
            }
            20 -> {
                val repository = target as CameraRegistry
                synchronized(repository.lock) {
                    // The completer is stored under the same lock that case 15 holds while it
                    // creates the deinit future.
                    repository.deinitCompleter = completer
                }
                "CameraRepository-deinit"
            }
            else -> {
                val record = target as DetailsRecord
                // The completer is set to the record's JSON on an I/O executor rather than on the
                // calling thread, and the label carries the uptime at the moment of attaching.
                ExecutorPool.ioExecutor().execute(Runnable { completer.set(record.json) })
                "$record [fetch@${SystemClock.uptimeMillis()}]"
            }
        }
    }

    /**
     * Only interceptBackGesture is handled, and every path through it answers success(null)
     * exactly once; every other method answers notImplemented.
     */
    override fun onMethodCall(call: MethodCall, result: MethodChannel.Result) {
        val activity = target as MainActivity
        if (call.method == "interceptBackGesture") {
            // A missing or null intercept argument counts as false.
            val intercept = call.argument<Boolean>("intercept") ?: false
            // Below API 34 nothing is registered and the call simply succeeds.
            if (Build.VERSION.SDK_INT >= 34) {
                // Navigation bar interaction mode 2 means gesture navigation
                val isGestureNav = try {
                    // getIdentifier returns 0 when the framework has no such integer, which counts
                    // as not gesture navigation; so does any exception while reading the value.
                    val identifier = activity.resources
                        .getIdentifier("config_navBarInteractionMode", "integer", "android")
                    identifier > 0 && activity.resources.getInteger(identifier) == 2
                } catch (e: Exception) {
                    false
                }
                if (isGestureNav) {
                    // backCallbackRegistered keeps the callback from being registered twice on repeated
                    // intercept calls.
                    if (intercept && !activity.backCallbackRegistered) {
                        // The Dart side is told about gesture navigation only when a callback is
                        // actually being registered.
                        activity.methodChannel?.invokeMethod("onNavigationModeDetected", mapOf("isGestureNav" to true), null)
                        // One BackAnimationHandler is created lazily and kept on the activity, so
                        // the same handler instance is passed to both register and unregister.
                        if (activity.backCallback == null) {
                            activity.backCallback = BackAnimationHandler(activity, 0)
                        }
                        val dispatcher = activity.onBackInvokedDispatcher
                        val callback = activity.backCallback!!
                        BackDispatch.register(dispatcher, BackCallbackCast.toInvokedCallback(callback))
                        activity.backCallbackRegistered = true
                        result.success(null)
                        return
                    }
                    // An intercept-false call while a callback is registered removes it and clears
                    // the flag; the handler object is kept for later reuse.
                    if (!intercept && activity.backCallbackRegistered) {
                        val callback = activity.backCallback
                        if (callback != null) {
                            activity.onBackInvokedDispatcher.unregisterOnBackInvokedCallback(
                                BackCallbackCast.toInvokedCallback(callback)
                            )
                        }
                        activity.backCallbackRegistered = false
                    }
                    result.success(null)
                    return
                }
                // Without gesture navigation no callback is registered, but an intercept request
                // still reports isGestureNav false to the Dart side.
                if (intercept) {
                    activity.methodChannel?.invokeMethod("onNavigationModeDetected", mapOf("isGestureNav" to false), null)
                }
            }
            result.success(null)
            return
        }
        result.notImplemented()
    }
}
