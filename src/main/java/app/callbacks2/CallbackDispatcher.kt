/*
 * Bundles several unrelated two-argument callbacks into one function object, picking the branch by
 * the integer kind and reading its input from the stored payload. Each branch casts payload, first
 * and second to the types it needs, so a kind must be paired with a matching payload or the cast
 * throws a ClassCastException. The branches merge an applied set into an observer's pending
 * changes, compose content, post delayed work to a Handler, set a float state, start work for a
 * coordinate pair, pack alignment positions into a Long, and emit text or chips through a
 * composer.
 */
package app.callbacks2

import android.os.Handler
import androidx.compose.runtime.MutableFloatState
import app.chat.ComposeScreens
import app.chat.FilterTab
import app.dispatch2.DispatchHolder
import app.files.FileItem
import app.pebbles.PebbleBadge
import androidx.compose.ui.platform.AbstractComposeView
import app.workout.ui.NCPalette
import app.workout.ui.LocalProgramEvents
import app.workout.ui.WorkoutDialogs
import app.workout.ui.currentState
import common.ExerciseRef
import q1.a

class CallbackDispatcher(
    @JvmField val payload: Any?,
    @JvmField val kind: Int,
) : Function2<Any?, Any?, Any?> {

    /**
     * The middle Int is discarded, so only payload and kind affect behaviour.
     */
    constructor(payload: Any?, ignored: Int, kind: Int) : this(payload, kind)

    /**
     * Most kinds return Unit, kind 5 returns true, and kinds 6 to 8 return the packed position
     * wrapped by n2.j_2.
     */
    override fun invoke(first: Any?, second: Any?): Any? {
        return when (kind) {
            0 -> {
                val observer = payload as o1.s_2
                val applied = first as Set<*>
                val pending = observer.b
                // Merge the applied set into the pending changes without locking
                while (true) {
                    // An empty pending value takes the applied set as is, a Set is combined with
                    // the applied set, and a List gets the applied elements appended, so the
                    // stored type follows what was already there.
                    val old = pending.get()
                    val merged: Collection<*> = when (old) {
                        null -> applied
                        is Set<*> -> Vb.c_2.u0(arrayOf<Set<*>>(old, applied))
                        is List<*> -> old + Vb.c_2.t0(applied)
                        else -> a1.l_2.b("Unexpected notification")
                    }
                    // compareAndSet is retried only while the stored value is still the one read;
                    // once another thread replaces it, the outer loop rebuilds the merge from the
                    // new value so no concurrent change is lost.
                    do {
                        if (pending.compareAndSet(old, merged)) {
                            // observer.a is invoked only after the merge is stored and only when
                            // observer.c() reports true.
                            if (observer.c()) {
                                observer.a.invoke(X0.b2_2(observer, 29))
                            }
                            return Unit
                        }
                    } while (pending.get() === old)
                }
                // The loop can only exit through the return above, so this value is never
                // produced.
                @Suppress("UNREACHABLE_CODE")
                Unit
            }
            1 -> {
                a1.composing(first as a1.k_2) { (payload as AbstractComposeView).Content() }
                Unit
            }
            2 -> {
                val ref = payload as ExerciseRef
                a1.composing(first as a1.k_2) {
                    WorkoutDialogs.ExerciseItem(ref, NCPalette(currentState().snapshot?.isDarkMode ?: true))
                }
                Unit
            }
            3 -> {
                val holder = payload as DispatchHolder
                // first is the delay in milliseconds and second the work, which runs on the thread
                // of the Handler held in holder.tertiary.
                val delayMillis = first as Long
                val work = second as Function0<*>
                (holder.tertiary as Handler).postDelayed(Runnable { work() }, delayMillis)
                Unit
            }
            4 -> {
                val state = payload as MutableFloatState
                val value = first as Float
                val local: a1.u_2 = LocalProgramEvents
                (state as a1.i0_2).i(value)
                Unit
            }
            5 -> {
                val node = payload as u0.F1_2
                val x = first as Float
                val y = second as Float
                Wd.D_2.B(node.G0(), null, null, u0.D1_2(node, x, y, null), 3)
                // true is returned as soon as the call is started, whatever that work later does.
                true
            }
            6 -> {
                val alignment = payload as androidx.compose.ui.Alignment.Horizontal
                // size.a holds the width in its high 32 bits and the height in its low 32, so kind
                // 6 reads the width and kind 7 reads the height.
                val size = first as n2.l_2
                val direction = second as androidx.compose.ui.unit.LayoutDirection
                // Horizontal position in the high half, zero in the low half
                val packed = (alignment.a(0, (size.a shr 32).toInt(), direction).toLong() shl 32) or
                    (0xffffffffL and 0L)
                // For example, a horizontal position of 50 becomes 50 shl 32, which is
                // 214748364800.
                n2.j_2(packed)
            }
            7 -> {
                val alignment = payload as androidx.compose.ui.Alignment.Vertical
                val size = first as n2.l_2
                // Vertical position in the low half, zero in the high half
                val packed = (alignment.a(0, (size.a and 0xffffffffL).toInt()).toLong() and 0xffffffffL) or
                    (0L shl 32)
                // Masking with 0xffffffffL keeps a negative vertical position from filling the
                // high half with sign bits; a position of 20 packs to 20.
                n2.j_2(packed)
            }
            8 -> {
                val alignment = payload as androidx.compose.ui.Alignment
                val size = first as n2.l_2
                val direction = second as androidx.compose.ui.unit.LayoutDirection
                // The two-axis alignment gets the whole packed size and a zero offset and already
                // returns a packed result.
                val packed = alignment.a(0L, size.a, direction)
                n2.j_2(packed)
            }
            9 -> {
                val item = payload as FileItem
                val composer = first as a1.k_2
                // When the low two bits of second equal 2 and E() is true, V() is called and no
                // text is emitted.
                if (((second as Int) and 3) == 2) {
                    val impl = composer as a1.H_2
                    if (impl.E()) {
                        impl.V()
                        return Unit
                    }
                }
                val path = item.file.path
                X0.O5.b(
                    Td.q_2.d1('/', path, path), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null,
                    composer, 0, 0, 131070
                )
                Unit
            }
            10 -> {
                val tab = payload as FilterTab
                val composer = first as a1.k_2
                if (((second as Int) and 3) == 2) {
                    val impl = composer as a1.H_2
                    if (impl.E()) {
                        impl.V()
                        return Unit
                    }
                }
                X0.O5.b(
                    tab.label, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null,
                    composer, 0, 0, 131070
                )
                Unit
            }
            11 -> {
                ComposeScreens.updateChip(
                    payload as Int?,
                    first as a1.k_2,
                    a1.q_2.H(1)
                )
                Unit
            }
            12 -> {
                ComposeScreens.statusIcon(
                    payload as PebbleBadge,
                    first as a1.k_2,
                    a1.q_2.H(1)
                )
                Unit
            }
            else -> {
                // Every kind not matched above, including negatives and values above 12, lands
                // here and needs a String payload.
                ComposeScreens.agentHeader(
                    payload as String,
                    first as a1.k_2,
                    a1.q_2.H(1)
                )
                Unit
            }
        }
    }
}
