/*
 * Runs one deferred action chosen by opcode, casting target and argument to the types that branch
 * expects. The branches cover stream copying, event and result delivery, camera thread shutdown
 * and capture completion, replay event buffering, installing a downloaded package, Firestore
 * instance operations and callback channel setup. All state sits in three final fields, so an
 * instance can be handed to any Executor or Handler and run on that thread. Branches 9, 11 and 15
 * through 22 catch exceptions and report them through their task source, reply or channel result.
 * Anything else thrown, checked or not, reaches the single outer catch and is rethrown unchanged
 * through sneakyThrow.
 */
package tasks;

import logging.LogFormat;

import items.QueueItem;

import config.SdkConfig;

import futurecallbacks.FutureCallbacks;
import futurecallbacks.ResultCallback;

import camera.CameraStatus;
import camera.CameraThreads;
import camera.CapturedImage;
import camera.Frame;
import camera.FrameConsumer;
import camera.ImageProxy;
import camera.LockedExecutor;
import camera.Session;

import plugins.CachingPlugin;

import replay.EventTypeToken;
import replay.ReplayEventQueue;
import replay.ReplaySession;

import firestoreplugin.FirestorePlugin;
import firestoreplugin.FirestoreRequest;

import errors.ErrorHandler;

import consumers.ValueSink;

import serialization.JsonSerializer;

import deferred.ChannelResult;
import deferred.DeferredChannelResult;

import results.FutureResult;

import updates.StatusUpdate;

import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.net.Uri;
import android.provider.Settings;
import android.util.Log;

import androidx.appcompat.view.k_2;
import androidx.core.content.FileProvider;

import providers.ClientProvider;

import com.selremex.clientapp.MainActivity;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.messaging.A_2;
import com.posthog.PostHogEvent;

import io.flutter.view.FlutterCallbackInformation;

import clientcore.ClientCore;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;

import connection.ReplayConnection;

import app.core.SharedResources;

import messengers.Messenger;


/**
 * Runnable that performs one of several deferred operations, selected by opcode.
 */
public final class TaskRunnable implements Runnable {
    /**
     * Selects the branch in run; any value outside 0 to 28 falls to the default branch, which
     * removes a capture state from a registry.
     */
    public final int opcode;
    /**
     * Cast in run to the type the chosen branch expects; a mismatch throws ClassCastException,
     * which the outer catch rethrows.
     */
    public final Object target;
    /**
     * Second operand; case 5 accepts null here, while most other branches dereference it at once.
     */
    public final Object argument;

    public TaskRunnable(int opcode, Object target, Object argument) {
        this.opcode = opcode;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public void run() {
        // The single outer catch covers every branch, so exceptions from branches without their
        // own handler, such as the copy in case 0 or the close in case 25, propagate to the
        // running thread unchanged.
        try {
            switch (this.opcode) {
            case 0:
                // Copies until the input ends, through an 8192-byte buffer; neither stream is
                // closed here.
                kotlin.io.ByteStreamsKt.copyTo((InputStream) this.target, (OutputStream) this.argument, 8192);
                return;
            case 1:
                streams.EventStreamHandler streamHandler = (streams.EventStreamHandler) this.target;
                Map<String, Object> map = (Map) this.argument;
                channels.EventSender eventSink = streamHandler.eventSink;
                // With no sink set, the map is discarded and the case ends without error.
                if (eventSink != null) {
                    eventSink.success(map);
                    return;
                }
                return;
            case 2:
                futures.PendingFuture future = (futures.PendingFuture) this.target;
                ResultCallback resultCallback = (ResultCallback) this.argument;
                try {
                    // Blocks until the future finishes. Interruption or a failed computation goes
                    // to deliverError instead of propagating, while a result that is not a
                    // FutureResult throws ClassCastException to the outer catch.
                    Object obj = future.get();
                    FutureCallbacks.deliverResult((FutureResult) obj, resultCallback);
                    return;
                } catch (InterruptedException | ExecutionException e) {
                    FutureCallbacks.deliverError(e, resultCallback);
                    return;
                }
            case 3:
                StatusUpdate statusUpdate = (StatusUpdate) this.target;
                ValueSink valueSink = (ValueSink) this.argument;
                // getClass() serves as a null check: a null target throws NullPointerException
                // before the sink is called.
                statusUpdate.getClass();
                valueSink.accept(statusUpdate);
                return;
            case 4:
                CameraThreads cameraThreads = (CameraThreads) this.target;
                androidx.concurrent.futures.CallbackToFutureAdapter.Completer<Object> completer = (androidx.concurrent.futures.CallbackToFutureAdapter.Completer<Object>) this.argument;
                // With no handler thread nothing is shut down, but the completer is still set to
                // null below, so its future completes either way.
                if (cameraThreads.handlerThread != null) {
                    Executor executor = cameraThreads.executor;
                    if (executor instanceof LockedExecutor) {
                        final LockedExecutor lockedExecutor = (LockedExecutor) executor;
                        Object lock = lockedExecutor.lock;
                        // Checking isShutdown and calling shutdown under the executor's own lock
                        // makes the pair atomic with respect to other code holding that lock.
                        synchronized (lock) {
                            if (!lockedExecutor.service.isShutdown()) {
                                lockedExecutor.service.shutdown();
                            }
                        }
                    }
                    // The thread is quit only after the executor shutdown has been requested.
                    cameraThreads.handlerThread.quit();
                }
                completer.set(null);
                return;
            case 5:
                Session firstSession = (Session) this.target;
                Session secondSession = (Session) this.argument;
                // The first session must be non-null; the second is optional and, when present,
                // released after it.
                firstSession.release();
                if (secondSession != null) {
                    secondSession.release();
                    return;
                }
                return;
            case 6:
                CameraStatus cameraStatus = (CameraStatus) this.target;
                ValueSink valueSink2 = (ValueSink) this.argument;
                // Same null check as case 3, before the status reaches the sink.
                cameraStatus.getClass();
                valueSink2.accept(cameraStatus);
                return;
            case 7:
                ((FrameConsumer) this.target).accept((Frame) this.argument);
                return;
            case 8:
                ((androidx.core.content.res.ResourcesCompat.FontCallback) this.target).onFontRetrieved((Typeface) this.argument);
                return;
            case 9:
                CachingPlugin plugin = (CachingPlugin) this.target;
                TaskCompletionSource taskCompletionSource = (TaskCompletionSource) this.argument;
                Map map2 = CachingPlugin.instances;
                try {
                    // The instances map is cleared only if cleanup succeeds; any exception fails
                    // the task and leaves the map as it was.
                    plugin.cleanup();
                    CachingPlugin.instances.clear();
                    taskCompletionSource.setResult(null);
                    return;
                } catch (Exception e2) {
                    taskCompletionSource.setException(e2);
                    return;
                }
            case 10:
                MainActivity mainActivity = (MainActivity) this.target;
                File file2 = (File) this.argument;
                // Without permission to install packages, the settings screen for this package
                // opens instead and nothing is installed on this run.
                if (!mainActivity.getPackageManager().canRequestPackageInstalls()) {
                    Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, Uri.parse("package:" + mainActivity.getPackageName()));
                    mainActivity.startActivity(intent);
                    return;
                }
                // The authority is the package name plus ".updater.fileprovider"; for a package
                // a.b it is a.b.updater.fileprovider, and it must match a declared FileProvider.
                Uri uriForFile = FileProvider.getUriForFile(mainActivity, mainActivity.getPackageName() + ".updater.fileprovider", file2);
                Intent intent2 = new Intent(Intent.ACTION_VIEW);
                intent2.setDataAndType(uriForFile, "application/vnd.android.package-archive");
                // NEW_TASK starts the installer as its own task, and the read grant lets it open
                // the content URI.
                intent2.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
                mainActivity.startActivity(intent2);
                return;
            case 11:
                String str = (String) this.target;
                TaskCompletionSource taskCompletionSource2 = (TaskCompletionSource) this.argument;
                try {
                    // An IllegalStateException completes the task with Unit, just like a
                    // successful delete; any other exception fails the task.
                    L9.h_2.f(str).delete();
                    taskCompletionSource2.setResult(kotlin.Unit.INSTANCE);
                    return;
                } catch (IllegalStateException unused) {
                    taskCompletionSource2.setResult(kotlin.Unit.INSTANCE);
                    return;
                } catch (Exception e3) {
                    taskCompletionSource2.setException(e3);
                    return;
                }
            case 12:
                ReplayEventQueue replayQueue = (ReplayEventQueue) this.target;
                ReplaySession replaySession = (ReplaySession) this.argument;
                try {
                    // Any Throwable here is logged through the session's logger and swallowed, so
                    // nothing propagates from this branch.
                    replayQueue.migrateBufferToQueue();
                    return;
                } catch (Throwable th) {
                    LogFormat.log("Session Replay migrateBufferToQueue failed: ", th, '.', replaySession.sdk.logger);
                    return;
                }
            case 13:
                replay.FlushTask flushTask = (replay.FlushTask) this.target;
                scheduling.RefreshLoop refreshLoop = (scheduling.RefreshLoop) this.argument;
                try {
                    // The finally clears running under the loop's lock whether invoke returns or
                    // throws.
                    flushTask.invoke();
                    return;
                } finally {
                    synchronized (refreshLoop.lock) {
                        refreshLoop.running = false;
                    }
                }
            case 14:
                ReplayEventQueue replayQueue2 = (ReplayEventQueue) this.target;
                PostHogEvent event = (PostHogEvent) this.argument;
                ReplayConnection replayConnection = replayQueue2.reloadLoop;
                // When the connection reports connected, the event is written to a file buffer and
                // a flush may start; otherwise it is queued in memory or discarded below.
                if (replayConnection != null && replayConnection.isConnected()) {
                    A_2 buffer = replayQueue2.buffer;
                    try {
                        // A random UUID name gives each event its own file, named as the UUID
                        // followed by ".event".
                        String fileName = java.util.UUID.randomUUID().toString() + ".event";
                        File file3 = new File((File) buffer.c, fileName);
                        FileOutputStream fileOutputStream = new FileOutputStream(file3);
                        try {
                            JsonSerializer apiClient = ((SdkConfig) buffer.b).getApiClient();
                            Charset charset = java.nio.charset.StandardCharsets.UTF_8;
                            OutputStreamWriter outputStreamWriter = new OutputStreamWriter(fileOutputStream, charset);
                            Writer bufferedWriter = new BufferedWriter(outputStreamWriter, 8192);
                            apiClient.gson.toJson(event, new EventTypeToken().getType(), bufferedWriter);
                            bufferedWriter.flush();
                        } catch (Throwable th3) {
                            kotlin.io.CloseableKt.closeFinally(fileOutputStream, th3);
                            throw th3;
                        }
                        // The name is added only after the stream was flushed and closed without
                        // error, so names are recorded here only for fully written files.
                        fileOutputStream.close();
                        synchronized (buffer.e) {
                            ((ArrayList) buffer.d).add(fileName);
                        }
                    } catch (Throwable th2) {
                        ((SdkConfig) buffer.b).logger.warn("Could not write replay buffer file: " + th2);
                    }
                    // This warning is logged even when writing the file failed, because the write
                    // error was already caught above.
                    replayQueue2.sdk.logger.warn("Buffered replay event '" + event.getEvent() + "'. Buffer depth: " + replayQueue2.buffer.y());
                    ReplayConnection currentConnection = replayQueue2.reloadLoop;
                    if (currentConnection != null) {
                        ReplaySession currentSession = (ReplaySession) currentConnection.session;
                        boolean flushed;
                        synchronized (currentSession.lock) {
                            flushed = currentSession.flushed;
                        }
                        // A flush starts only when the session is ready and has not flushed yet;
                        // flushed is read under the session's lock.
                        if (!flushed && currentSession.ready) {
                            currentSession.flush(replayQueue2);
                        }
                    }
                    return;
                }
                ReplayConnection replayConnection2 = replayQueue2.reloadLoop;
                // When not connected, the event is kept in pendingEvents if there is no connection
                // at all or its session is ready, and discarded if a connection exists whose
                // session is not ready.
                if (replayConnection2 == null || ((ReplaySession) replayConnection2.session).ready) {
                    replayQueue2.pendingEvents.add(event);
                }
                return;
            case 15:
                FirestoreRequest request = (FirestoreRequest) this.target;
                firestoreplugin.ReplyResult reply = (firestoreplugin.ReplyResult) this.argument;
                try {
                    // Tasks.await blocks until the task ends and throws on failure, or when called
                    // on the main thread; either way ErrorHandler receives the exception instead
                    // of the caller's thread.
                    Tasks.await(FirestorePlugin.getFirestore(request).a());
                    reply.success();
                    return;
                } catch (Exception e4) {
                    ErrorHandler.handle(reply, e4);
                    return;
                }
            case 16:
                FirestoreRequest request2 = (FirestoreRequest) this.target;
                firestoreplugin.ReplyResult reply2 = (firestoreplugin.ReplyResult) this.argument;
                try {
                    ClientProvider provider = FirestorePlugin.getFirestore(request2).k;
                    Task task;
                    // The client is created if needed and the task enqueued while holding the
                    // provider's lock; the wait happens after the lock is released, so the
                    // provider is not held during the operation.
                    synchronized (provider) {
                        provider.ensureClient();
                        ClientCore clientCore = (ClientCore) provider.client;
                        clientCore.verifyNotTerminated();
                        // Case 20 matches this branch except for the value passed to ClientTask
                        // and the reply type.
                        task = clientCore.queue.enqueue(new clientcore.ClientTask(clientCore, 1));
                    }
                    Tasks.await(task);
                    reply2.success();
                    return;
                } catch (Exception e5) {
                    ErrorHandler.handle(reply2, e5);
                    return;
                }
            case 17:
                FirestoreRequest request3 = (FirestoreRequest) this.target;
                firestoreplugin.VoidResult voidResult = (firestoreplugin.VoidResult) this.argument;
                try {
                    FirebaseFirestore firestore = FirestorePlugin.getFirestore(request3);
                    // Only after this instance's task completes is its entry removed from the
                    // shared instances map under the map's lock; with no entry, the map is
                    // unchanged.
                    Tasks.await(firestore.j());
                    HashMap hashMap = FirestorePlugin.instances;
                    synchronized (hashMap) {
                        firestoreplugin.FirestoreEntry entry = (firestoreplugin.FirestoreEntry) hashMap.get(firestore);
                        if (entry != null) {
                            hashMap.remove(firestore);
                        }
                    }
                    voidResult.success();
                    return;
                } catch (Exception e6) {
                    ErrorHandler.handle(voidResult, e6);
                    return;
                }
            case 18:
                FirestorePlugin firestorePlugin = (FirestorePlugin) this.target;
                TaskCompletionSource taskCompletionSource3 = (TaskCompletionSource) this.argument;
                try {
                    HashMap hashMap2 = FirestorePlugin.instances;
                    synchronized (hashMap2) {
                        // The loop walks a snapshot of the keys because entries are removed inside
                        // it, which would break iteration over keySet directly. The map lock is
                        // held for the whole loop, and the nested synchronized on the same map is
                        // reentrant. One failed await ends the loop and fails the task, leaving
                        // later instances in the map.
                        for (FirebaseFirestore firebaseFirestore : new ArrayList<>(FirestorePlugin.instances.keySet())) {
                            Tasks.await(firebaseFirestore.j());
                            HashMap hashMap3 = FirestorePlugin.instances;
                            synchronized (hashMap3) {
                                firestoreplugin.FirestoreEntry entry2 = (firestoreplugin.FirestoreEntry) hashMap3.get(firebaseFirestore);
                                if (entry2 != null) {
                                    hashMap3.remove(firebaseFirestore);
                                }
                            }
                        }
                    }
                    // reset runs only after every instance was awaited and removed.
                    firestorePlugin.reset();
                    taskCompletionSource3.setResult(null);
                    return;
                } catch (Exception e7) {
                    taskCompletionSource3.setException(e7);
                    return;
                }
            case 19:
                Boolean bool = (Boolean) this.target;
                firestoreplugin.ReplyResult reply3 = (firestoreplugin.ReplyResult) this.argument;
                HashMap hashMap4 = FirestorePlugin.instances;
                try {
                    // true sets mode 1 and false sets 2; a null Boolean throws
                    // NullPointerException on unboxing, which goes to ErrorHandler.
                    settings.PebbleBadge.mode = bool.booleanValue() ? 1 : 2;
                    reply3.success();
                    return;
                } catch (Exception e8) {
                    ErrorHandler.handle(reply3, e8);
                    return;
                }
            case 20:
                FirestoreRequest request4 = (FirestoreRequest) this.target;
                firestoreplugin.VoidResult voidResult2 = (firestoreplugin.VoidResult) this.argument;
                try {
                    ClientProvider provider2 = FirestorePlugin.getFirestore(request4).k;
                    Task task;
                    synchronized (provider2) {
                        provider2.ensureClient();
                        ClientCore clientCore2 = (ClientCore) provider2.client;
                        clientCore2.verifyNotTerminated();
                        task = clientCore2.queue.enqueue(new clientcore.ClientTask(clientCore2, 2));
                    }
                    Tasks.await(task);
                    voidResult2.success();
                    return;
                } catch (Exception e9) {
                    ErrorHandler.handle(voidResult2, e9);
                    return;
                }
            case 21:
                FirestoreRequest request5 = (FirestoreRequest) this.target;
                firestoreplugin.ReplyResult reply4 = (firestoreplugin.ReplyResult) this.argument;
                try {
                    Tasks.await(FirestorePlugin.getFirestore(request5).l());
                    reply4.success();
                    return;
                } catch (Exception e10) {
                    ErrorHandler.handle(reply4, e10);
                    return;
                }
            case 22:
                Context context = (Context) this.target;
                ChannelResult channelResult = (DeferredChannelResult) this.argument;
                try {
                    // -1 is the default when no handle has been stored, and is the value checked
                    // next.
                    long j = android.preference.PreferenceManager.getDefaultSharedPreferences(context).getLong("com.bbflight.background_downloader.callbackDispatcherRawHandle", -1L);
                    if (j == -1) {
                        Log.w("Callbacks", "getMethodChannel without registered callbackDispatcherRawHandle");
                        channelResult.complete(null);
                        return;
                    }
                    engine.Prompt prompt = new engine.Prompt(context, false);
                    k_2 callbackExecutor = prompt.dartExecutor;
                    // A missing handle, a handle with no matching callback and any exception all
                    // complete the result with null, so the caller gets null on every failure
                    // path.
                    FlutterCallbackInformation lookupCallbackInformation = FlutterCallbackInformation.lookupCallbackInformation(j);
                    if (lookupCallbackInformation == null) {
                        Log.w("Callbacks", "invokeOnStartCallback failed to find callbackDispatcher");
                        channelResult.complete(null);
                        return;
                    }
                    String str2 = ((loader.FlutterLoaderImpl) SharedResources.instance().payload).findAppBundlePath();
                    AssetManager assets = context.getAssets();
                    callbackExecutor.b(new SharedResources(11, assets, str2, lookupCallbackInformation));
                    sync.LockHolder lockHolder = registry.Registry.mutex;
                    // The new channel is stored in Registry.channel before completing, so later
                    // readers of the registry see the same instance the caller receives.
                    registry.Registry.channel = new channels.CallbackChannel((Messenger) callbackExecutor.f, "com.bbflight.background_downloader.callbacks");
                    channelResult.complete(registry.Registry.channel);
                    return;
                } catch (Exception e11) {
                    Log.e("Callbacks", "Error creating MethodChannel", e11);
                    channelResult.complete(null);
                    return;
                }
            case 23:
                scheduling.Queue queue = (scheduling.Queue) this.target;
                QueueItem item = (QueueItem) this.argument;
                // getAndSet reads and clears the flag in one atomic step, so one true value is
                // consumed by one run only; deliver always runs before flushPending.
                boolean andSet = ((AtomicBoolean) queue.flag).getAndSet(false);
                queue.deliver(item);
                if (andSet) {
                    queue.flushPending(item);
                    return;
                }
                return;
            case 24:
                ((channels.EventSender) this.target).success((firestoreplugin.EventPayload) this.argument);
                return;
            case 25:
                capture.CaptureController captureController = (capture.CaptureController) this.target;
                AutoCloseable autoCloseable = (ImageProxy) this.argument;
                capture.CaptureState captureState = captureController.state;
                // Each capture branch first checks that it runs on the main thread and then checks
                // whether the capture state was released.
                threads.ThreadCheck.checkMainThread();
                if (captureState.released) {
                    // A released state gets no result, so the image is closed here instead of
                    // being passed on.
                    autoCloseable.close();
                    return;
                }
                // checkState receives whether the capture future is already done, with a message
                // saying onImageCaptured() must come before onFinalResult(). finish then runs
                // before the image is posted to the finisher's executor.
                checks.Prompt.checkState("onImageCaptured() must be called before onFinalResult()", captureState.future.result.isDone());
                captureState.finish();
                capture.Finisher finisher = captureState.finisher;
                finisher.executor.execute(new capture.ImageTask(finisher, autoCloseable, 0));
                return;
            case 26:
                capture.CaptureController captureController2 = (capture.CaptureController) this.target;
                outputs.Prompt prompt2 = (outputs.Prompt) this.argument;
                capture.CaptureState captureState2 = captureController2.state;
                threads.ThreadCheck.checkMainThread();
                // A released state ignores the output; unlike case 25, nothing is closed.
                if (!captureState2.released) {
                    checks.Prompt.checkState("onImageCaptured() must be called before onFinalResult()", captureState2.future.result.isDone());
                    captureState2.finish();
                    capture.Finisher finisher2 = captureState2.finisher;
                    finisher2.executor.execute(new capture.ResultTask(1, finisher2, prompt2));
                    return;
                }
                return;
            case 27:
                capture.CaptureController captureController3 = (capture.CaptureController) this.target;
                Bitmap bitmap = (Bitmap) this.argument;
                capture.CaptureState captureState3 = captureController3.state;
                threads.ThreadCheck.checkMainThread();
                // Unlike cases 25, 26 and 28, the bitmap path neither checks the future nor calls
                // finish before posting.
                if (!captureState3.released) {
                    capture.Finisher finisher3 = captureState3.finisher;
                    finisher3.executor.execute(new capture.ImageTask(finisher3, bitmap, 1));
                    return;
                }
                return;
            case 28:
                capture.CaptureController captureController4 = (capture.CaptureController) this.target;
                CapturedImage capturedImage = (CapturedImage) this.argument;
                capture.CaptureState captureState4 = captureController4.state;
                threads.ThreadCheck.checkMainThread();
                // Same order as cases 25 and 26: check the future, finish, then post the captured
                // image to the finisher's executor.
                if (!captureState4.released) {
                    checks.Prompt.checkState("onImageCaptured() must be called before onFinalResult()", captureState4.future.result.isDone());
                    captureState4.finish();
                    threads.ThreadCheck.checkMainThread();
                    capture.Finisher finisher4 = captureState4.finisher;
                    finisher4.executor.execute(new capture.ResultTask(0, finisher4, capturedImage));
                    return;
                }
                return;
            default:
                // Every opcode other than 0 to 28 lands here and removes the capture state from
                // the registry's captures.
                capture.CaptureRegistry captureRegistry = (capture.CaptureRegistry) this.target;
                capture.CaptureState captureState5 = (capture.CaptureState) this.argument;
                captureRegistry.captures.remove(captureState5);
                return;
            }
        } catch (Throwable thrown) {
            // Throwing the call's result lets the compiler treat the branch as ending; sneakyThrow
            // itself throws before it could return.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // At the call site T is inferred as RuntimeException and the cast is erased, so the
        // original Throwable, checked or not, is thrown unchanged and never wrapped.
        throw (T) thrown;
    }
}
