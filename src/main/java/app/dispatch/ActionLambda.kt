/*
 * Packs many unrelated single-argument callbacks into one function type. Each instance stores an
 * integer opcode and one captured receiver. invoke casts both the receiver and the argument to the
 * types that opcode's branch expects, then runs that branch. Both constructors fill the same two
 * read-only fields, so the opcode chosen at creation fixes the behaviour for the object's whole
 * life. A receiver or argument of the wrong type makes the branch's cast throw ClassCastException,
 * and any opcode outside 0 to 28 reaches the else branch, which expects a Pair receiver.
 */
package app.dispatch

import A0.M_2
import A0.v_2
import A0.y_2
import C0.d0
import I0.M0_2
import Q1.H0_2
import T0.n0_2
import X0.f0_2
import a1.b0_2
import a1.j0_2
import a1.k0_2
import androidx.compose.runtime.MutableState
import android.graphics.drawable.Drawable
import android.net.Uri
import androidx.compose.ui.platform.LocalContext
import com.google.android.gms.tasks.Task
import com.google.firebase.auth.FirebaseAuth
import java.util.Locale
import kotlin.math.abs
import kotlin.math.roundToInt
import app.voice.Note
import player.PlayerState
import app.offlinevoice.OfflineVoicePlugin

/**
 * Single-argument function whose body is chosen by [opcode]; [receiver] is the
 * value captured when the function was created.
 */
class ActionLambda : (Any?) -> Any? {
    /**
     * Selects the branch taken by invoke; it is set once by either constructor and never
     * reassigned.
     */
    val opcode: Int
    /**
     * Captured object whose expected type depends on opcode; only opcode 8 accepts it being null.
     */
    val receiver: Any?

    constructor(opcode: Int, receiver: Any?, unused: Any?) {
        this.opcode = opcode
        this.receiver = receiver
    }

    /**
     * Same result as the three-argument constructor, but it takes the receiver first and the
     * opcode second.
     */
    constructor(receiver: Any?, opcode: Int) {
        this.opcode = opcode
        this.receiver = receiver
    }

    /**
     * Side-effect branches return Unit and the others return a computed value; the caller must
     * pass the argument type the opcode expects, since every branch casts it without checking
     * first.
     */
    override fun invoke(value: Any?): Any? {
        when (opcode) {
            0 -> {
                // The cast only checks that the argument is an Int; its value is discarded and the
                // captured receiver is returned for every index.
                value as Int
                return receiver
            }
            1 -> {
                val __s: v_2 = receiver as v_2
                // Passes the Int argument together with the receiver's own e field to p0 and
                // returns p0's result.
                return __s.p0(value as Int, __s.e)
            }
            2 -> {
                // Applies a drag delta; once the pending scroll passes half a pixel the
                // layout is shifted without remeasuring, or a remeasure is forced.
                val __s: M_2 = receiver as M_2
                // The delta is negated here and negated again on return, so the caller gets back
                // the consumed amount in its own sign convention.
                var delta: Float = -(value as Float)
                // When d() is false for a negative delta, or c() is false for a positive one,
                // nothing is consumed and the branch returns zero.
                if (delta < 0.0f && !__s.d() || delta > 0.0f && !__s.c()) {
                    delta = 0.0f
                } else {
                    // A leftover above half a pixel from an earlier call is only reported through
                    // x0.a_2.c; the new delta is still added on top of it.
                    if (!(abs(__s.h) <= 0.5f)) {
                        x0.a_2.c("entered drag with non-zero pending scroll")
                    }
                    __s.d = true
                    __s.h += delta
                    // Example: a leftover of 0.2 plus a delta of 0.4 gives 0.6, which passes the
                    // threshold and rounds to index 1, while 0.2 plus 0.2 stays below it and is
                    // kept for the next call.
                    if (abs(__s.h) > 0.5f) {
                        val pendingSpace: Float = __s.h
                        // Math.round rounds halves upward, so 1.5 gives 2 and -1.5 gives -1.
                        val index: Int = Math.round(pendingSpace)
                        // A non-null result from d(index, !b) is kept only if the pending target
                        // c, when present, also accepts the same index; if c returns null the new
                        // value is dropped and the else branch runs instead.
                        var nextPage: y_2? = (__s.f.value as y_2).d(index, !__s.b)
                        if (nextPage != null) {
                            val pendingTarget: y_2? = __s.c
                            if (pendingTarget != null) {
                                val retargeted: y_2? = pendingTarget.d(index, true)
                                if (retargeted != null) {
                                    __s.c = retargeted
                                } else {
                                    nextPage = null
                                }
                            }
                        }
                        if (nextPage != null) {
                            // h is read again after g and the C0.r_2.o call, so the amount passed
                            // to i reflects any part of the pending value those calls changed.
                            __s.g(nextPage, __s.b, true)
                            C0.r_2.o(__s.w)
                            __s.i(pendingSpace - __s.h, nextPage)
                        } else {
                            __s.l?.k()
                            __s.i(pendingSpace - __s.h, __s.h())
                        }
                    }
                    // Whatever still exceeds half a pixel is subtracted from the delta and
                    // cleared, so it counts as not consumed; for an argument of -3.0 with 0.7 left
                    // over, the branch returns -2.3.
                    if (!(abs(__s.h) <= 0.5f)) {
                        delta -= __s.h
                        __s.h = 0.0f
                    }
                }
                return -delta
            }
            3 -> {
                val __s: B0.y_2 = receiver as B0.y_2
                return __s.A(value as Int)
            }
            4 -> {
                val __s: B0.D_2 = receiver as B0.D_2
                // Same drag handling as opcode 2 for a B0.D_2 receiver, with g as the pending
                // value and no flag set before accumulating.
                var delta: Float = -(value as Float)
                if (delta < 0.0f && !__s.d() || delta > 0.0f && !__s.c()) {
                    delta = 0.0f
                } else {
                    if (!(abs(__s.g) <= 0.5f)) {
                        x0.a_2.c("entered drag with non-zero pending scroll")
                    }
                    __s.g += delta
                    if (abs(__s.g) > 0.5f) {
                        val pendingSpace: Float = __s.g
                        val index: Int = pendingSpace.roundToInt()
                        var nextPage: B0.q_2? = (__s.e.value as B0.q_2).d(index, !__s.b)
                        if (nextPage != null) {
                            val pendingTarget: B0.q_2? = __s.c
                            if (pendingTarget != null) {
                                val retargeted: B0.q_2? = pendingTarget.d(index, true)
                                if (retargeted != null) {
                                    __s.c = retargeted
                                } else {
                                    nextPage = null
                                }
                            }
                        }
                        if (nextPage != null) {
                            __s.f(nextPage, __s.b, true)
                            C0.r_2.o(__s.r)
                            __s.h(pendingSpace - __s.g, nextPage)
                        } else {
                            __s.j?.k()
                            __s.h(pendingSpace - __s.g, __s.g())
                        }
                    }
                    if (!(abs(__s.g) <= 0.5f)) {
                        delta -= __s.g
                        __s.g = 0.0f
                    }
                }
                return -delta
            }
            5 -> {
                val __s: b0_2 = receiver as b0_2
                // The Long argument only has its type checked; the wall-clock time at the moment
                // of the call is passed instead, and the receiver must also implement k0_2 for the
                // second cast to succeed.
                value as Long
                val currentTime: Long = System.currentTimeMillis()
                (__s as k0_2).i(currentTime)
                return Unit
            }
            6 -> {
                val __s: C0.S_2 = receiver as C0.S_2
                val event: androidx.compose.runtime.DisposableEffectScope = value as androidx.compose.runtime.DisposableEffectScope
                // The DisposableEffectScope argument is unused; the result is a new C0.Q_2 pairing
                // the receiver with tag 0, while opcodes 7 and 22 build the same type with tags 2
                // and 5.
                return C0.Q_2(__s, 0)
            }
            7 -> {
                val __s: d0 = receiver as d0
                val event: androidx.compose.runtime.DisposableEffectScope = value as androidx.compose.runtime.DisposableEffectScope
                return C0.Q_2(__s, 2)
            }
            8 -> {
                // A null receiver makes this return true for any argument; otherwise the
                // receiver's a result is returned.
                val __s: n1.f_2? = receiver as n1.f_2?
                return __s?.a(value) ?: true
            }
            9 -> {
                val __s: OfflineVoicePlugin = receiver as OfflineVoicePlugin
                val note: Note = value as Note
                // The type and engine entries are constant strings, while text, origin label and
                // seconds come from the note; mapOf keeps the entries in insertion order.
                val payload: Map<String, Any?> = mapOf(
                    kotlin.Pair("type", "note"),
                    kotlin.Pair("text", note.text),
                    kotlin.Pair("origin", note.origin.label),
                    kotlin.Pair("engine", "android-live"),
                    kotlin.Pair("seconds", note.seconds),
                )
                __s.emit(payload)
                return Unit
            }
            10 -> {
                val __s: D0.z_2 = receiver as D0.z_2
                // Same drag handling as opcode 2 for a D0.z_2 receiver, with o as the pending
                // value; the fallback passes the current value of the d state instead of calling a
                // method.
                var delta: Float = -(value as Float)
                val __s_pages: MutableState<Any?> = __s.d
                if (delta < 0.0f && !__s.d() || delta > 0.0f && !__s.c()) {
                    delta = 0.0f
                } else {
                    if (!(abs(__s.o) <= 0.5f)) {
                        x0.a_2.c("entered drag with non-zero pending scroll")
                    }
                    __s.o = __s.o + delta
                    if (abs(__s.o) > 0.5f) {
                        val pendingSpace: Float = __s.o
                        val index: Int = pendingSpace.roundToInt()
                        var nextPage: D0.o_2? = (__s_pages.value as D0.o_2).d(index, !__s.a)
                        if (nextPage != null) {
                            val pendingTarget: D0.o_2? = __s.b
                            if (pendingTarget != null) {
                                val retargeted: D0.o_2? = pendingTarget.d(index, true)
                                if (retargeted != null) {
                                    __s.b = retargeted
                                } else {
                                    nextPage = null
                                }
                            }
                        }
                        if (nextPage != null) {
                            __s.f(nextPage, __s.a, true)
                            C0.r_2.o(__s.u)
                            __s.h(pendingSpace - __s.o, nextPage)
                        } else {
                            __s.h?.k()
                            __s.h(pendingSpace - __s.o, __s_pages.value as D0.o_2)
                        }
                    }
                    if (!(abs(__s.o) <= 0.5f)) {
                        delta -= __s.o
                        __s.o = 0.0f
                    }
                }
                return -delta
            }
            11 -> {
                val __s: E0.Q_2 = receiver as E0.Q_2
                val it: Float = value as Float
                val pager: E0.K_2 = __s.b
                // Number of whole pages covered by the delta.
                val pages: Int = (if (pager.n() != 0) it / pager.n() else 0.0f).roundToInt()
                // Example: a delta of 250 with n() equal to 100 gives 2.5, which rounds to 3 and
                // is added to the current index from h() before j adjusts it and q.i receives the
                // result; a zero n() gives 0 pages instead of dividing by zero.
                val target: Int = pager.j((pager.d.d as j0_2).h() + pages)
                pager.q.i(target)
                return Unit
            }
            12 -> {
                val __s: S9.F_2 = receiver as S9.F_2
                val auth: T9.e_2 = value as T9.e_2
                // A null d yields a null photo string rather than failing, while c must be a
                // String or null.
                val photoUri: Uri? = __s.d as Uri?
                val request: S9.G = S9.G(__s.c as String?, photoUri?.toString(), __s.a, __s.b)
                val instance: FirebaseAuth = FirebaseAuth.getInstance(L9.h_2.f(auth.c))
                val client: c4.p_2 = instance.e
                val app: L9.h_2 = instance.a
                // One callback object is assigned to both e and f of the call.
                val callback: S9.h_2 = S9.h_2(instance, 0)
                val call: com.google.android.gms.internal.firebase_auth_api.M_2 =
                    com.google.android.gms.internal.firebase_auth_api.p_2(request)
                call.b(app)
                call.d = auth
                call.e = callback
                call.f = callback
                // The call is built from the receiver's c, d, a and b, bound to the instance's
                // app, and submitted through client S; the Task is returned as soon as it is
                // submitted.
                val task: Task<*> = client.S(call)
                return task
            }
            13 -> {
                val __s: S9.u_2 = receiver as S9.u_2
                val auth: T9.e_2 = value as T9.e_2
                val instance: FirebaseAuth = FirebaseAuth.getInstance(L9.h_2.f(auth.c))
                val client: c4.p_2 = instance.e
                val app: L9.h_2 = instance.a
                // The call is built from the receiver's clone() rather than from the receiver
                // itself.
                val credential: S9.u_2 = __s.clone() as S9.u_2
                val callback: S9.h_2 = S9.h_2(instance, 0)
                com.google.android.gms.internal.firebase_auth_api.S_2.a()
                val call: com.google.android.gms.internal.firebase_auth_api.M_2 =
                    com.google.android.gms.internal.firebase_auth_api.u_2(credential, 1)
                call.b(app)
                call.d = auth
                call.e = callback
                call.f = callback
                val result: Task<*> = client.S(call)
                return result
            }
            14 -> {
                val __s: T0.o_2 = receiver as T0.o_2
                val keyInfo: Y1.z_2 = value as Y1.z_2
                // Stores one T0.P_2 under T0.Q_2.c, holding the Cursor handle, the receiver's a(),
                // the Middle anchor and true.
                keyInfo.a(
                    T0.Q_2.c, T0.P_2(I0.S_2.Cursor, __s.a(), T0.O_2.Middle, true)
                )
                return Unit
            }
            15 -> {
                val __s: M0_2 = receiver as M0_2
                var delta: Float = value as Float
                // Clamps the delta so that a.h() plus delta stays within 0 and b.h(): with a.h()
                // at 80 and b.h() at 100, a delta of 30 becomes 20 and a delta of -90 becomes -80.
                // The clamped amount is both stored and returned.
                val pendingDelta: Float = __s.a.h() + delta
                if (pendingDelta > __s.b.h()) {
                    delta = __s.b.h() - __s.a.h()
                } else if (pendingDelta < 0.0f) {
                    delta = -__s.a.h()
                }
                __s.a.i(__s.a.h() + delta)
                return delta
            }
            16 -> {
                val __s: L.p_2 = receiver as L.p_2
                // The non-null assertion throws NullPointerException when n is null, so k only
                // runs while n is set.
                __s.n!!
                __s.k(value)
                return Unit
            }
            17 -> {
                val __s: Drawable = receiver as Drawable
                val drawScope: z1.e_2 = value as z1.e_2
                val androidCanvas: x1.p_2 = drawScope.l0().c()
                val left: Int = 0
                val top: Int = 0
                // The packed size holds the width bits in the high half and the height bits in the low half.
                __s.setBounds(
                    left, top, Float.fromBits((drawScope.d() shr 32).toInt()).toInt(),
                    Float.fromBits((drawScope.d() and 0xFFFFFFFFL).toInt()).toInt()
                )
                // The bounds drop any fraction because of toInt, so a size of 120.5 by 40 gives
                // bounds 0, 0, 120, 40. The drawable then draws onto the canvas produced by
                // x1.c_2.a.
                __s.draw(x1.c_2.a(androidCanvas))
                return Unit
            }
            18 -> {
                val __s: O0.c_2 = receiver as O0.c_2
                val event: K0.a_2 = value as K0.a_2
                // Invokes the receiver's a0 with the event and the LocalContext value read for the
                // receiver through Q1.l_2.h.
                __s.a0.invoke(
                    event, Q1.l_2.h(__s, LocalContext)
                )
                return Unit
            }
            19 -> {
                val __s: ActionLambda = receiver as ActionLambda
                val it: H0_2 = value as H0_2
                // Any other node type throws; for a matching node, its Y is passed to the captured
                // ActionLambda and TRUE is returned.
                if (it !is O0.a_2) {
                    throw IllegalStateException("TextContextMenuDataNode.TraverseKey key must only be attached to instances of TextContextMenuDataNode.")
                }
                __s.invoke(it.Y)
                return java.lang.Boolean.TRUE
            }
            20 -> {
                val __s: K0.a_2 = receiver as K0.a_2
                @Suppress("UNCHECKED_CAST")
                (value as (Any?) -> Any?).invoke(__s)
                return Unit
            }
            21 -> {
                // Returns the key whose lower-case form equals the target, or null.
                val __s: Map<*, *> = receiver as Map<*, *>
                val name: String = value as String
                // Every key must be a String or the cast throws. Only keys are lowered, so the
                // target must already be lower-case: key "Accept" matches "accept" but not
                // "ACCEPT". Locale.ROOT gives the same result under any device locale, and map
                // iteration order decides which key is returned when several lower to the same
                // string.
                for (obj in __s.keys) {
                    val lower: String = (obj as String).lowercase(Locale.ROOT)
                    if (lower == name) {
                        return obj
                    }
                }
                return null
            }
            22 -> {
                val __s: P0.d_2 = receiver as P0.d_2
                val event: androidx.compose.runtime.DisposableEffectScope = value as androidx.compose.runtime.DisposableEffectScope
                return C0.Q_2(__s, 5)
            }
            23 -> {
                val __s: PlayerState = receiver as PlayerState
                // A true argument runs task if it is set and does nothing when it is null; false
                // calls stop.
                if (value as Boolean) {
                    __s.task?.run()
                } else {
                    __s.stop()
                }
                return Unit
            }
            24 -> {
                val __s: R0.z_2 = receiver as R0.z_2
                __s.a(value as g2.g_2)
                return Unit
            }
            25 -> {
                val __s: io.intercom.android.sdk.survey.ui.components.f_2 =
                    receiver as io.intercom.android.sdk.survey.ui.components.f_2
                // The argument is ignored; the receiver is invoked with no arguments and its
                // result is returned.
                return __s.invoke()
            }
            26 -> {
                val __s: Z6.r_2 = receiver as Z6.r_2
                val change: K1.w_2 = value as K1.w_2
                val position: Long = change.c
                val manager: n0_2 = __s.d as n0_2
                var changed: Boolean = false
                // A runs only when k() is true, the text at n().a.b is non-empty and d?.d() is
                // non-null, and only then is change.a() called.
                if (manager.k() && manager.n().a.b.length != 0 && manager.d?.d() != null) {
                    __s.A(manager.n(), position, false, T0.C.d)
                    changed = true
                }
                if (changed) {
                    change.a()
                }
                return Unit
            }
            27 -> {
                val __s: Td.l_2 = receiver as Td.l_2
                return __s.e(value as Int)
            }
            28 -> {
                val __s: f0_2 = receiver as f0_2
                val newBounds: w1.b_2 = value as w1.b_2
                // Passes the receiver's G0(), two nulls, an X0.d0 built from the receiver and the
                // new bounds, and 3 to Wd.D_2.B; the result is discarded.
                Wd.D_2.B(__s.G0(), null, null, X0.d0(__s, newBounds, null), 3)
                return Unit
            }
            else -> {
                // Fallback for every unlisted opcode: the receiver must be a Pair whose first
                // element is a String, which becomes the key passed with the argument to Y1.x_2.b,
                // and the second element is never read.
                val __s: Pair<*, *> = receiver as Pair<*, *>
                val keyInfo: Y1.z_2 = value as Y1.z_2
                val key: String = __s.first as String
                Y1.x_2.b(key, keyInfo)
                return Unit
            }
        }
    }
}
