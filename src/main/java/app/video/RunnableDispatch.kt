/*
 * Runs one of many small callbacks on a single Runnable, choosing the work by an integer kind and
 * casting the untyped payload and target to whatever that kind expects. Most kinds deliver a value
 * to a MethodResult or event sink, release native resources, or run a wrapped Runnable and then
 * update its executor's bookkeeping. Camera kinds update camera state, listener sets and pending
 * capture callbacks. A mismatch between kind and argument types fails with a ClassCastException
 * when run is called, not when the object is built.
 */
package app.video

import android.graphics.SurfaceTexture
import android.hardware.camera2.TotalCaptureResult
import android.media.ImageWriter
import android.media.ToneGenerator
import android.util.ArrayMap
import android.util.Log
import android.util.LongSparseArray
import android.view.Surface
import android.view.View
import androidx.compose.ui.platform.ComposeView
import com.google.android.gms.tasks.TaskCompletionSource
import java.io.Serializable
import java.util.Date
import java.util.HashSet
import java.util.LinkedHashMap
import java.util.concurrent.Callable
import java.util.concurrent.Semaphore
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.jvm.internal.Ref
import io.flutter.plugin.common.MethodChannel.Result as MethodResult
import io.flutter.plugin.common.EventChannel.EventSink
import app.permissions.PermissionRequestCallback
import E.x0_2
import J.C0_2
import J.E0_2
import J.M0_2
import app.executor.SemaphoreExecutor
import app.executor.TimedExecutor
import app.sync.SemaphoreTask
import app.workout.ui.SuccessCallbackAction
import app.workout.ui.CameraController
import app.workout.ui.Failed
import app.workout.ui.CameraIdle
import app.workout.ui.CameraStarting
import app.workout.ui.CameraActive

// Runnable that performs one of several small tasks, chosen by kind.
class RunnableDispatch(
    val kind: Int,
    val payload: Any?,
    val target: Any?
) : Runnable {
    /**
     * Secondary constructor taking the same values in the order target, payload, kind, which it
     * passes on to the primary constructor.
     */
    constructor(target: Any?, payload: Serializable?, kind: Int) : this(kind, payload, target)
    /**
     * Every branch reads payload and target only through casts, so the caller must pair each kind
     * with exactly the types that branch expects.
     */
    override fun run() {
        when (kind) {
            0 -> {
                val compressResult = payload as String
                val handler = target as MethodResult
                Log.d("MoonNative", "Compression successful, returning path: $compressResult")
                handler.success(compressResult)
            }
            1 -> {
                // Stops the tone before releasing the generator, then reports true, so the caller
                // learns of completion only after the native resources are freed.
                val toneGen = payload as ToneGenerator
                val handler = target as MethodResult
                toneGen.stopTone()
                toneGen.release()
                handler.success(true)
            }
            2 -> {
                val pngBytes = payload as ByteArray
                val handler = target as MethodResult
                handler.success(pngBytes)
            }
            3 -> {
                // The sink is read from the reference when the task runs, not when it is built, so
                // the latest assigned sink receives the map; if it is null the event is dropped.
                val sinkRef = payload as Ref.ObjectRef<*>
                val map = target as HashMap<*, *>
                val sink = sinkRef.element as EventSink?
                sink?.success(map)
            }
            4 -> {
                val handler = target as MethodResult
                handler.success(payload as Map<*, *>?)
            }
            5 -> {
                val timelapsePlugin = payload as TimelapsePlugin
                // Hands the result to the plugin together with a callback of kind 4.
                timelapsePlugin.runAsync(target as MethodResult, PermissionRequestCallback(timelapsePlugin, 4))
            }
            11 -> {
                val onComplete = payload as PermissionRequestCallback
                val onPostComplete = target as (() -> Any?)?
                onComplete.invoke()
                onPostComplete?.invoke()
            }
            6 -> {
                val taskCompletionSource = payload as TaskCompletionSource<Any?>
                val callable = target as Callable<*>
                try {
                    // The callable's return value completes the task; if it throws, the task fails
                    // with that exception and the failure is also rethrown wrapped in a
                    // RuntimeException, so the running thread sees it too.
                    taskCompletionSource.setResult(callable.call())
                } catch (e: Exception) {
                    taskCompletionSource.setException(e)
                    throw RuntimeException(e)
                }
            }
            7 -> {
                val executor = payload as SemaphoreExecutor
                val action = target as Runnable
                try {
                    action.run()
                } finally {
                    // The permit is released only after the action finishes, so the executor's
                    // semaphore stays held for the whole run.
                    executor.semaphore.release()
                }
            }
            8 -> {
                val executor = payload as TimedExecutor
                val action = target as Runnable
                // The timestamp is taken before the action runs, so it marks when the run started,
                // not when it finished.
                executor.lastRunTime = Date().time
                action.run()
            }
            9 -> {
                val task = payload as SemaphoreTask
                val action = target as Runnable
                try {
                    action.run()
                } finally {
                    (task.semaphore as Semaphore).release()
                }
            }
            10 -> {
                val camera = payload as CameraController
                val provider = target as N.b_2<*>

                // When paused, nothing is bound and the state stays as it was.
                if (!camera.isPaused) {
                    try {
                        camera.cameraProvider = provider.get() as androidx.camera.lifecycle.ProcessCameraProvider
                        camera.bindCamera()
                        val currentState = camera.state
                        // Only Idle or Starting move to Active; any other current state is left as
                        // it is.
                        if (currentState is CameraIdle || currentState is CameraStarting) {
                            camera.state = CameraActive
                        }
                    } catch (e: Exception) {
                        // A failure from getting the provider, binding or reading state becomes
                        // Failed, with a default message when the exception has none.
                        val errorMessage = e.message ?: "The camera didn't start."
                        camera.state = Failed(errorMessage)
                    }
                }
            }
            12 -> {
                val whatsNewView = payload as androidx.compose.ui.platform.ComposeView
                val whatsNewUpdate = target as SuccessCallbackAction
                // The view is hidden before the callback runs, so the callback sees it already
                // gone.
                whatsNewView.visibility = View.GONE
                whatsNewUpdate.invoke()
            }
            13 -> {
                (target as (String?) -> Any?).invoke(payload as String?)
            }
            14 -> {
                Ce.b_2.f(payload as s1.d_2, target as LongSparseArray<Any?>)
            }
            15 -> {
                val camera = payload as x.j_2
                val completer = target as androidx.concurrent.futures.CallbackToFutureAdapter.Completer<Any?>
                val sessionId = camera.D()
                N.k_2.g(E.d_2.q(c8.e_2(camera, sessionId)), completer)
            }
            16 -> {
                val camera = payload as x.j_2
                val listener = target as J.p_2
                val c_ = camera.A
                (c_.b as HashSet<Any?>).remove(listener)
                // The listener is removed from both the set and the map, so neither holds it
                // afterwards.
                val listenerMap = c_.c as ArrayMap<Any?, Any?>
                listenerMap.remove(listener)
            }
            17 -> {
                val captureCallbacks = payload as B.i_2
                val captureResult = target as TotalCaptureResult
                val hashSet = HashSet<x.i_2>()
                val pendingCallbacks = captureCallbacks.b as HashSet<x.i_2>
                // Matching callbacks are collected first and removed after the loop, because
                // removing from the set while iterating it would throw
                // ConcurrentModificationException.
                for (captureCallback in pendingCallbacks) {
                    if (captureCallback.c(captureResult)) {
                        hashSet.add(captureCallback)
                    }
                }
                if (!hashSet.isEmpty()) {
                    pendingCallbacks.removeAll(hashSet)
                }
            }
            18 -> {
                val state = target as x.u_2
                val useCaseName = payload as String

                state.v(
                    "Use case " + useCaseName + " INACTIVE",
                    null as Throwable?
                )
                val linkedHashMap = state.a.c as LinkedHashMap<Any?, Any?>
                if (linkedHashMap.containsKey(useCaseName)) {
                    val attachInfo = linkedHashMap[useCaseName] as M0_2
                    // Clearing f alone does not drop the entry; it is removed only when e is also
                    // false.
                    attachInfo.f = false
                    if (!attachInfo.e) {
                        linkedHashMap.remove(useCaseName)
                    }
                }

                // M runs whether or not the use case was found in the map.
                state.M()
            }
            19 -> {
                val observable = payload as C0_2
                val observer = target as E0_2
                observable.a(observer)
            }
            20 -> {
                val outputSurface = payload as Surface
                val surfaceTexture = target as SurfaceTexture
                // The Surface is released before the SurfaceTexture it draws into.
                outputSurface.release()
                surfaceTexture.release()
            }
            21 -> {
                val configAdapter = payload as x.j_2
                val sessionConfig = target as androidx.camera.core.impl.SessionConfig
                configAdapter.z(sessionConfig)
            }
            else -> {
                // Any kind not listed above, including negative values, lands here.
                val started = payload as x0_2
                val context = target as app.core.L_2
                started.j()

                val isProcessing = context.c as AtomicBoolean
                // Clears the flag before closing the writer; a null writer is skipped.
                isProcessing.set(false)
                val outputWriter = context.b as ImageWriter?
                outputWriter?.close()
            }
        }
    }
}
