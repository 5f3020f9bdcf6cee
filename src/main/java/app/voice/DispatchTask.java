/*
 * Runnable that carries one int and one target object and, when run, picks a branch by classId
 * that casts the target and uses the int on it. The constructor decides the branch: the controller
 * constructor selects 0, the player constructor selects 4, and the general constructor takes
 * classId as given, so the caller must pair each target type with its id or the cast in run throws
 * ClassCastException. Any id other than 0 to 13 treats the target as a set of sessions.
 */
package app.voice;

import J.X_2;

import X0.f5_2;

import android.util.SparseArray;
import android.view.View;

import com.google.android.material.sidesheet.SideSheetBehavior;
import com.google.android.material.sidesheet.SideSheetBehaviorAccess;
import com.google.crypto.tink.shaded.protobuf.S_2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledFuture;
import java.util.function.IntConsumer;

import x.v0_2;

public final class DispatchTask implements Runnable {
    public final int classId;
    public final int value;
    public final Object target;

    public DispatchTask(int i, OfflineVoiceController offlineVoiceController) {
        this.classId = 0;
        this.value = i;
        this.target = offlineVoiceController;
    }

    public DispatchTask(Q3.L_2 player, int i, boolean z) {
        this.classId = 4;
        this.target = player;
        this.value = i;
    }

    public DispatchTask(Object target, int i, int classId) {
        this.classId = classId;
        this.target = target;
        this.value = i;
    }

    @Override
    public final void run() {
        switch (this.classId) {
            case 0:
                int i = this.value;
                OfflineVoiceController offlineVoiceController = (OfflineVoiceController) this.target;
                // Acts only if the controller's generation still equals the one captured when the
                // task was built, so a task outlived by a newer generation does nothing; e.g.
                // built with 3 while generation is now 4, endIfIdle is skipped.
                if (i == offlineVoiceController.generation) {
                    offlineVoiceController.endIfIdle(i);
                }
                break;
            case 1:
                SpeechQueue speechQueue = (SpeechQueue) this.target;
                int i2 = this.value;
                // A status of 0 marks the queue active; any other status leaves it inactive and is
                // logged with its code.
                speechQueue.active = i2 == 0;
                ArrayList arrayList = speechQueue.pendingLines;
                if (!speechQueue.active) {
                    speechQueue.log.write("voice: TextToSpeech failed to start (" + i2 + ")");
                }
                // The pending lines are copied and the list cleared before any speaking, so the
                // loop runs over the copy; when inactive the copied lines are simply dropped.
                Iterable pending = kotlin.collections.CollectionsKt.toList(arrayList);
                arrayList.clear();
                if (speechQueue.active) {
                    for (kotlin.Pair pair : (Iterable<kotlin.Pair>) pending) {
                        speechQueue.speak((String) pair.getFirst(), (String) pair.getSecond());
                    }
                }
                break;
            case 2:
                ((E2.b_2) this.target).i(this.value);
                break;
            case 3:
                ((K3.a_2) this.target).b.onAudioFocusChange(this.value);
                break;
            case 4:
                Q3.L_2 l2 = (Q3.L_2) this.target;
                R3.d_2 collector = l2.g0;
                int i3 = ((Q3.d_2) l2.a[this.value].e).b;
                collector.O(collector.N(), 1033, new O1.F_2(17));
                break;
            case 5:
                ((IntConsumer) this.target).accept(this.value);
                break;
            case 6:
                Z.C c = (Z.C) this.target;
                // The new state is stored before comparing, and the old one is kept so the
                // transition is logged and acted on only when it actually changes.
                int i4 = this.value;
                int i5 = c.m0;
                c.m0 = i4;
                if (i5 != i4) {
                    Vb.c_2.X("Recorder", "Video source has transitioned to state: ".concat(f5_2.C(i4)));
                    // State 3 has two paths chosen by whether C is set; state 2 only tries to
                    // cancel a pending future; any other new state is just logged.
                    if (i4 == 3) {
                        if (c.C != null) {
                            c.b0 = true;
                            Z.h_2 recording = c.r;
                            if (recording != null) {
                                c.r(recording, 4, null);
                            }
                        } else {
                            Z.A_2 task = c.h0;
                            if (task != null) {
                                // The c flag makes cancelling happen once; cancel(false) lets a
                                // running action finish rather than interrupting it.
                                if (!task.c) {
                                    task.c = true;
                                    ScheduledFuture scheduledFuture = (ScheduledFuture) task.f;
                                    if (scheduledFuture != null) {
                                        scheduledFuture.cancel(false);
                                        task.f = null;
                                    }
                                }
                                c.h0 = null;
                            }
                            c.u(false);
                        }
                    } else if (i4 == 2) {
                        Future future = c.a0;
                        // q is called on the codec only when this call actually cancelled the
                        // future; cancel reports false if it had already completed or been
                        // cancelled.
                        if (future != null && future.cancel(false)) {
                            g0.A_2 codec = c.G;
                            if (codec != null) {
                                Z.C.q(codec);
                            }
                        }
                    }
                } else {
                    Vb.c_2.X("Recorder", "Video source transitions to the same state: ".concat(f5_2.C(i4)));
                }
                break;
            case 7:
                c0.m_2 bufferedAudioStream = (c0.m_2) this.target;
                int i6 = this.value;
                int previousSize = bufferedAudioStream.l;
                if (previousSize != i6) {
                    int i7 = bufferedAudioStream.h;
                    // Rounds the requested size down to a multiple of h, which must be nonzero;
                    // e.g. h 4 and requested 1030 give 1028, so the logged new size can differ
                    // from the request.
                    bufferedAudioStream.l = (i6 / i7) * i7;
                    Vb.c_2.X("BufferedAudioStream", "Update buffer size from " + previousSize + " to " + bufferedAudioStream.l);
                }
                break;
            case 8:
                g0.y_2 c2 = (g0.y_2) this.target;
                int i8 = this.value;
                g0.A_2 encoder = c2.l;
                // Once the j flag is set, incoming frame indexes are logged and dropped without
                // touching the encoder.
                if (c2.j) {
                    Vb.c_2.P0(encoder.a, "Receives input frame after codec is reset.");
                    break;
                } else {
                    // The value n yields for the encoder state decides: 1 to 6 queue the frame
                    // index then call c, 0, 7 and 8 drop it silently, and anything else throws.
                    switch (x.s_2.n(encoder.F)) {
                        case 0:
                        case 7:
                        case 8:
                            break;
                        case 1:
                        case 2:
                        case 3:
                        case 4:
                        case 5:
                        case 6:
                            encoder.k.offer(Integer.valueOf(i8));
                            encoder.c();
                            break;
                        default:
                            throw new IllegalStateException("Unknown state: ".concat(S_2.z(encoder.F)));
                    }
                }
                break;
            case 9:
                n5.b_2 platformChannel = (n5.b_2) ((io.flutter.plugin.platform.d_2) this.target).b.d;
                // Only bit 4 of the value matters: clear sends TRUE on the channel, set sends
                // FALSE; e.g. 6 has the bit set and sends FALSE.
                if ((this.value & 4) == 0) {
                    ((yc.r_2) platformChannel.b).a("SystemChrome.systemUIChange", Arrays.asList(new Boolean[]{Boolean.TRUE}), null);
                } else {
                    ((yc.r_2) platformChannel.b).a("SystemChrome.systemUIChange", Arrays.asList(new Boolean[]{Boolean.FALSE}), null);
                }
                break;
            case 10:
                SideSheetBehavior sideSheetBehavior = (SideSheetBehavior) this.target;
                int i9 = this.value;
                // The view may already be gone from its reference, in which case nothing settles.
                View view = (View) SideSheetBehaviorAccess.viewRef(sideSheetBehavior).get();
                if (view != null) {
                    SideSheetBehaviorAccess.startSettling(sideSheetBehavior, view, i9, false);
                }
                break;
            case 11:
                la.k_2 engine = (la.k_2) this.target;
                int i10 = this.value;
                y8.d_2 store = engine.a;
                SparseArray sparseArray = engine.k;
                la.S_2 targetData = (la.S_2) sparseArray.get(i10);
                L.o_2.J(targetData != null, "Tried to release nonexistent target: %s", i10);
                // Each entry U returns for this id is passed to q before the target data itself
                // goes to f; then the id leaves k and the target's a key leaves l.
                Iterator it = engine.h.U(i10).iterator();
                while (it.hasNext()) {
                    store.D().q((ma.i_2) it.next());
                }
                store.D().f(targetData);
                sparseArray.remove(i10);
                engine.l.remove(targetData.a);
                break;
            case 12:
                ((yc.h_2) this.target).success(Integer.valueOf(this.value));
                break;
            case 13:
                ((J.p_2) this.target).a(this.value);
                break;
            default:
                // Fallback for every other id: the target is a set of sessions and only the value
                // 5 does any work.
                for (v0_2 session : (LinkedHashSet<v0_2>) this.target) {
                    int i11 = this.value;
                    if (i11 == 5) {
                        Object obj = session.p;
                        // The check and the closing of each surface in q run while holding the
                        // session's lock object p.
                        synchronized (obj) {
                            if (session.l() && session.q != null) {
                                session.k("Close DeferrableSurfaces for CameraDevice error.");
                                Iterator<X_2> it2 = ((ArrayList<X_2>) session.q).iterator();
                                while (it2.hasNext()) {
                                    it2.next().a();
                                }
                            }
                        }
                    }
                }
                break;
        }
    }
}
