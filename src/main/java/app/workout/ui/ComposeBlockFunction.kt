/*
 * Packs thirty small one-argument lambdas into one function object, and caseIndex picks which body
 * invoke runs on its argument. Most bodies cast the argument and return a constant, a field or a
 * formatted string. The larger ones build a value from a CompositionLocalMap, trim set-valued
 * preferences down to today's entry, or render a sort order as text. Each instance stays on one
 * body, and an argument of the wrong type fails at that body's cast.
 */
package app.workout.ui

import android.content.Context
import androidx.compose.ui.platform.LocalContext
import database.SqlPlaceholders
import sorting.SortOrder
import tracking.DailyTracker
import java.util.Collections
import java.util.HashSet
import java.util.Objects

public final class ComposeBlockFunction(public val caseIndex: Int) : (Any?) -> Any? {

    /**
     * Any DailyTracker selects the preference-trimming body at case 7.
     */
    public constructor(tracker: DailyTracker) : this(7)

    override fun invoke(obj: Any?): Any? {
        val noEffect: s0.u_2? = null
        val z2 = false
        return when (this.caseIndex) {
            0 -> {
                obj as Y1.z_2
                Unit
            }
            1 -> {
                ((obj as z1.c_2) as Q1.J_2).a()
                Unit
            }
            2 -> {
                obj as androidx.compose.ui.layout.PinnableContainer?
                Unit
            }
            3 -> {
                obj as Long
                Unit
            }
            4 -> {
                // Returns a new s0.u_2 built from the context, the density and the config's a and
                // b when an s0.I0_2 is found in the locals, and null when none is.
                val locals = obj as androidx.compose.runtime.CompositionLocalMap
                s0.v_2.a
                val context = a1.q_2.A(locals, LocalContext) as Context
                val density = a1.q_2.A(locals, R1.o0_2.h) as androidx.compose.ui.unit.Density
                val overscrollConfig = a1.q_2.A(locals, s0.J0_2.a) as s0.I0_2?
                if (overscrollConfig != null) {
                    s0.u_2(context, density, overscrollConfig.a, overscrollConfig.b)
                } else {
                    noEffect
                }
            }
            5 -> {
                val receiver = obj as Y1.z_2
                val value = Y1.i_2.c
                Y1.x_2.a
                val key = Y1.v_2.c
                Y1.x_2.a[1]
                receiver.a(key, value)
                Unit
            }
            6 -> androidx.compose.foundation.ScrollState(obj as Int)
            7 -> {
                // Each set-valued preference keeps only today's entry if it has one and is removed otherwise;
                // the number of kept sets is stored under the count key.
                val prefs = obj as m3.a_2
                val countKey = DailyTracker.countKey
                var count = 0L
                // Entries whose value is not a Set are left as they are.
                for (entry in prefs.a().entries) {
                    if (entry.value is Set<*>) {
                        @Suppress("UNCHECKED_CAST")
                        val key = entry.key as m3.d_2<Set<Any>>
                        @Suppress("UNCHECKED_CAST")
                        val value = entry.value as Set<Any?>
                        // The day key is read from the clock again for every set entry, so a loop
                        // that runs across midnight can compare later entries against the next
                        // day.
                        val today = DailyTracker.dayKey(System.currentTimeMillis())
                        if (value.contains(today)) {
                            val elements = arrayOf<Any>(today)
                            val set = HashSet<Any>(1)
                            val element = elements[0]
                            Objects.requireNonNull(element)
                            if (!set.add(element)) {
                                throw IllegalArgumentException("duplicate element: $element")
                            }
                            prefs.h(key, Collections.unmodifiableSet(set))
                            count += 1L
                            continue
                        }
                        prefs.g(key)
                    }
                }
                // For example, three set entries of which two contain today leave two sets and
                // store 2L; if none contains today, the count key is removed rather than set to 0.
                if (count == 0L) {
                    prefs.g(countKey)
                } else {
                    prefs.h(countKey, count)
                }
                null
            }
            // Halves the value, so 10f gives 5f.
            8 -> (obj as Float) / 2.0f
            9 -> {
                obj as K1.H_2?
                true
            }
            10 -> {
                obj as Int
                Float.NaN
            }
            11 -> true
            12 -> {
                val locals = obj as androidx.compose.runtime.CompositionLocalMap
                val context = a1.q_2.A(locals, LocalContext) as Context
                // TV devices use a different spec
                if (!context.packageManager.hasSystemFeature("android.software.leanback")) {
                    u0.x_2.c
                } else {
                    u0.A_2.b
                }
            }
            13 -> {
                obj as w1.b_2?
                u0.m0_2.a
                Unit
            }
            14 -> {
                obj as K1.H_2?
                true
            }
            15 -> {
                val pointer = obj as K1.H_2?
                !(if (pointer != null && pointer.a == 2) true else z2)
            }
            16 -> {
                obj as Float
                Unit
            }
            17 -> {
                obj as String
                "?"
            }
            // Gives at least two lowercase hex digits, so 10 gives 0a, and a negative byte such as
            // -1 gives ff because the formatter treats a negative Byte as unsigned.
            18 -> String.format("%02x", obj as Byte)
            19 -> {
                val builder = obj as le.h_2
                builder.b = true
                builder.f = true
                builder.c = true
                builder.a = false
                builder.g = "kind"
                builder.d = true
                builder.e = "  "
                Unit
            }
            20 -> (obj as y0.P0_2).l
            21 -> (obj as y0.P0_2).g
            22 -> (obj as y0.P0_2).f
            23 -> (obj as y0.P0_2).c
            24 -> (obj as y0.P0_2).e
            25 -> {
                val order = obj as SortOrder
                // Lowercase, unlike case 26: a descending order on column date gives "date desc".
                val direction = if (order.isAscending) "asc" else "desc"
                "${order.column} $direction"
            }
            26 -> {
                val map = obj as Map<*, *>
                // A map without a String under column or a Boolean under isAsc fails at the cast;
                // {column=name, isAsc=false} gives "name DESC".
                val column = map["column"] as String
                val isAsc = map["isAsc"] as Boolean
                "$column ${if (isAsc) "ASC" else "DESC"}"
            }
            27 -> {
                obj as String
                "?"
            }
            28 -> {
                obj as String
                "?"
            }
            else -> {
                // Like cases 17, 27 and 28, any string maps to a single "?", so "abc" gives "?".
                obj as String
                SqlPlaceholders.instance
                "?"
            }
        }
    }
}
