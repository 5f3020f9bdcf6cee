/*
 * Runnable that selects one of seventeen actions by its integer kind and applies it to the single
 * stored target, cast to the type that kind expects. The actions include throwing a message or
 * wrapping a cause, releasing plugin codecs, draining a queue one task per run, and answering a
 * calendar callback. Others run a content-capture change check, step camera state, flush a batch
 * and notify listeners. A kind that does not match the target's type fails the cast with
 * ClassCastException. That exception, and any other throwable from a branch, leaves run through
 * sneakyThrow.
 */
package app.video;

import E.c0_2;

import app.util.ScopedAction;

import app.workout.ui.NativeCalendarResult;

import android.hardware.camera2.CameraDevice;
import android.os.Trace;

import s1.AndroidComposeView;

import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.atomic.AtomicBoolean;

import x.v0_2;

public final class GuardedTask implements Runnable {
    public final int kind;
    public final Object target;

    public GuardedTask(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // java.lang.Runnable
    public final void run() {
        try {
            switch (this.kind) {
                case 0:
                    // Kind 0 turns a string target into a thrown RuntimeException, so running this
                    // task raises that message on whichever thread runs it.
                    throw new RuntimeException((String) this.target);
                case 1:
                    ((TimelapsePlugin) this.target).releaseCodecs();
                    return;
                case 2:
                    Throwable cause = (Throwable) this.target;
                    // An OutOfMemoryError cause is rethrown as a new OutOfMemoryError with the
                    // cause attached, keeping the error type, and any other cause is wrapped in a
                    // RuntimeException.
                    if (cause instanceof OutOfMemoryError) {
                        Throwable outOfMemoryError = new OutOfMemoryError("Firestore (26.0.0) ran out of memory. Check your queries to make sure they are not loading an excessive amount of data.");
                        outOfMemoryError.initCause(cause);
                        throw outOfMemoryError;
                    }
                    throw new RuntimeException("Internal error in Cloud Firestore (26.0.0).", cause);
                case 3:
                    // Kind 3 always calls d on field d, then calls N and runs the Runnable in
                    // field b only when field c holds a ScheduledFuture; with a null c it stops
                    // after the first call.
                    app.core.L_2 task = (app.core.L_2) this.target;
                    ((qa.f_2) task.d).d();
                    ScheduledFuture scheduledFuture = (ScheduledFuture) task.c;
                    if (scheduledFuture != null) {
                        task.N();
                        ((Runnable) task.b).run();
                        return;
                    }
                    return;
                case 4:
                    // Kind 4 runs at most one queued runnable per run, and only the run that wins
                    // the compare-and-set on the flag runs anything, so two runs never execute
                    // queued tasks at the same time.
                    qc.f_2 serialExecutor = (qc.f_2) this.target;
                    Executor executor = serialExecutor.a;
                    ConcurrentLinkedQueue concurrentLinkedQueue = serialExecutor.b;
                    AtomicBoolean atomicBoolean = serialExecutor.c;
                    // A run that loses the flag returns at once; the run holding it reschedules in
                    // its finally block if anything remains queued.
                    if (atomicBoolean.compareAndSet(false, true)) {
                        try {
                            Runnable runnable = (Runnable) concurrentLinkedQueue.poll();
                            if (runnable != null) {
                                runnable.run();
                            }
                        } finally {
                            // The flag is cleared before the emptiness check, so the next run can
                            // claim it; the finally block also runs when the polled task throws,
                            // so the rest of the queue is still scheduled before the exception
                            // propagates.
                            atomicBoolean.set(false);
                            if (!concurrentLinkedQueue.isEmpty()) {
                                // Each rescheduled run polls one more runnable; with three queued
                                // and none added meanwhile, this run and two rescheduled runs
                                // empty the queue, and the third schedules nothing.
                                executor.execute(new GuardedTask(serialExecutor, 4));
                            }
                        }
                    }
                    return;
                // Kind 5 answers the callback target with a NativeCalendarResult built from false,
                // null, the text No reply and an empty list.
                case 5:
                    ((kotlin.jvm.functions.Function1<NativeCalendarResult, ?>) this.target).invoke(new NativeCalendarResult(false, null, "No reply", java.util.Collections.emptyList()));
                    return;
                case 6:
                    // Kind 6 runs only when f returns true: it queues a VIEW_DISAPPEAR event for
                    // each tracked id missing from the current set e, then sends appear events and
                    // finishes the pass.
                    s1.d_2 contentCapture = (s1.d_2) this.target;
                    if (contentCapture.f()) {
                        AndroidComposeView androidComposeView = contentCapture.a;
                        // Each beginSection is matched by an endSection in a finally block, so a
                        // thrown exception still closes both nested trace sections.
                        Trace.beginSection("ContentCapture:changeChecker");
                        try {
                            androidComposeView.w(true);
                            n0.m_2 ids = contentCapture.U;
                            int[] elements = ids.b;
                            long[] metadata = ids.a;
                            // The loop scans metadata words 0 through metadata.length - 2, and an
                            // array shorter than two words skips the scan entirely.
                            int length = metadata.length - 2;
                            if (length >= 0) {
                                int groupIndex = 0;
                                while (true) {
                                    // Each metadata word covers eight slots; a slot is in use when its byte is below 0x80.
                                    long group = metadata[groupIndex];
                                    // A word whose mask result equals the constant is skipped
                                    // whole, without visiting its slots.
                                    if ((~group << 7 & group & 0x8080808080808080L) != -9187201950435737472L) {
                                        // For every word before the last, groupIndex - length is
                                        // negative, its complement is non-negative and the shift
                                        // gives 0, so slots is 8. For the last word the difference
                                        // is 0, its complement is -1 and the shift gives 1, so
                                        // slots is 7.
                                        int slots = 8 - ((~(groupIndex - length)) >>> 31);
                                        int slot = 0;
                                        while (slot < slots) {
                                            if ((255 & group) < 128) {
                                                // The element index is the word index times eight
                                                // plus the slot; word 2, slot 3 reads elements[19].
                                                int id = elements[(groupIndex << 3) + slot];
                                                // Only ids absent from the current set get a
                                                // disappear event, and each such event also sends
                                                // Unit through R.
                                                if (!contentCapture.e().a(id)) {
                                                    contentCapture.d.add(new s1.e_2(id, contentCapture.T, s1.f_2.VIEW_DISAPPEAR, null));
                                                    contentCapture.R.j(kotlin.Unit.INSTANCE);
                                                }
                                            }
                                            group >>= 8;
                                            slot++;
                                        }
                                        // Only the last word visits fewer than eight slots, so
                                        // reaching it ends the outer loop.
                                        if (slots != 8) {
                                            break;
                                        }
                                    }
                                    if (groupIndex != length) {
                                        groupIndex++;
                                    } else {
                                        break;
                                    }
                                }
                            }
                            Trace.beginSection("ContentCapture:sendAppearEvents");
                            try {
                                // Appear events are sent only after all disappear events are
                                // queued, starting from the semantics root and using the stored V.
                                contentCapture.j(androidComposeView.getSemanticsOwner().a(), contentCapture.V);
                            } finally {
                                Trace.endSection();
                            }
                            contentCapture.c(contentCapture.e());
                            contentCapture.n();
                            // W is cleared only after the whole pass has finished; if any step
                            // above throws, W stays set.
                            contentCapture.W = false;
                        } finally {
                            Trace.endSection();
                        }
                    }
                    return;
                // Kind 7 only triggers a font manager prefetch reached through the target's nested
                // fields.
                case 7:
                    ((tc.c_2) ((C6.u_2) this.target).c).f.prefetchDefaultFontManager();
                    return;
                case 8:
                    // Kind 8 returns early when the target reports that it was cancelled;
                    // otherwise get is called to surface an exception, which is passed to E7.a_2.b
                    // and not rethrown.
                    c7.e_2 future = (c7.e_2) this.target;
                    if (future.isCancelled()) {
                        return;
                    }
                    try {
                        future.get();
                        return;
                    } catch (Exception e) {
                        E7.a_2.b(e);
                        return;
                    }
                case 9:
                    // Kind 9 clears flags h0 and g0 and logs the state before branching. States 1
                    // and 5 check Z and call w. State 7 either signals R on a nonzero error U or
                    // calls L(false). Any other state only logs.
                    x.u_2 camera = (x.u_2) this.target;
                    camera.h0 = false;
                    camera.g0 = false;
                    camera.v("OpenCameraConfigAndClose is done, state: ".concat(x.s_2.o(camera.u0)), null);
                    int state = x.s_2.n(camera.u0);
                    if (state != 1 && state != 5) {
                        if (state != 7) {
                            camera.v("OpenCameraConfigAndClose finished while in state: ".concat(x.s_2.o(camera.u0)), null);
                            return;
                        }
                        int error = camera.U;
                        if (error != 0) {
                            camera.v("OpenCameraConfigAndClose in error: ".concat(x.u_2.x(error)), null);
                            camera.R.b();
                            return;
                        } else {
                            camera.L(false);
                            return;
                        }
                    }
                    K3.c_2.l(null, camera.Z.isEmpty());
                    camera.w();
                    return;
                // Kind 10 closes the CameraDevice target directly.
                case 10:
                    ((CameraDevice) this.target).close();
                    return;
                case 11:
                    // Kind 11 does nothing once flag b is set; otherwise, after a check that u0 is
                    // 8 or 7, the result of c decides between K(true) and L(true).
                    ad.l0_2 holder = (ad.l0_2) this.target;
                    if (holder.b) {
                        return;
                    }
                    K3.c_2.l(null, ((x.t_2) holder.d).f.u0 == 8 || ((x.t_2) holder.d).f.u0 == 7);
                    if (((x.t_2) holder.d).c()) {
                        ((x.t_2) holder.d).f.K(true);
                        return;
                    } else {
                        ((x.t_2) holder.d).f.L(true);
                        return;
                    }
                case 12:
                    ((x.E_2) this.target).i.c();
                    return;
                case 13:
                    ((c0_2) this.target).clear();
                    return;
                case 14:
                    // Kind 14 passes the pending list b to j under the a_3 lock. The finally block
                    // clears the list even when j throws, so that batch is not handed to j again.
                    x.W_2 batch = (x.W_2) this.target;
                    synchronized (batch.a_3) {
                        if (batch.b.isEmpty()) {
                            return;
                        }
                        try {
                            batch.j(batch.b);
                        } finally {
                            batch.b.clear();
                        }
                    }
                    return;
                case 15:
                    // Kind 15 calls c on each item in the set's insertion order, passing the item
                    // itself; getClass throws NullPointerException on a null element before c is
                    // reached.
                    Iterator it = ((LinkedHashSet) this.target).iterator();
                    while (it.hasNext()) {
                        v0_2 item = (v0_2) it.next();
                        item.getClass();
                        item.c(item);
                    }
                    return;
                // Any kind not matched above lands here and notifies the target's b of a camera
                // access priority change.
                default:
                    ((y.q_2) this.target).b.onCameraAccessPrioritiesChanged();
                    return;
            }
        } catch (Throwable thrown) {
            // sneakyThrow rethrows the original object, so checked throwables leave run with their
            // own type; its return value is never reached because the call always throws.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable is thrown as it is while
        // the compiler treats the call as unchecked.
        throw (T) thrown;
    }
}
