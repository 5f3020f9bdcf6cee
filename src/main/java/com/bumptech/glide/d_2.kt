package com.bumptech.glide

import androidx.compose.ui.graphics.Color
import java.util.concurrent.Executor

/** Reads theme values that arrive from Dart; [q] runs a task on an executor. */
object d_2 {
    /**
     * Icons built once by the panel screens (cloud-off, cloud-upload, stop; the inbox rows' schedule,
     * restaurant menu and build), kept for later calls.
     */
    @JvmField var a: D1.f_2? = null
    @JvmField var b: D1.f_2? = null
    @JvmField var c: D1.f_2? = null
    @JvmField var d: D1.f_2? = null
    @JvmField var e: D1.f_2? = null
    @JvmField var f: D1.f_2? = null

    /**
     * A colour from an ARGB int (Dart's `Color.value`) or a hex string "#RRGGBB" / "#AARRGGBB";
     * null for anything else.
     */
    @JvmStatic
    fun u(value: Any?): Color? = when (value) {
        // Taking the low 32 bits keeps ARGB values above Int.MAX_VALUE, which arrive as Long.
        is Int, is Long -> Color((value as Number).toInt())
        is String -> {
            val hex = value.trim().removePrefix("#")
            val argb = hex.takeIf { it.all { c -> Character.digit(c, 16) >= 0 } }?.toLongOrNull(16)
            when {
                argb == null -> null
                hex.length == 6 -> Color(0xFF000000 or argb)
                hex.length == 8 -> Color(argb)
                else -> null
            }
        }
        else -> null
    }

    /** A finite number as a Float; null for anything else. */
    @JvmStatic
    fun v(value: Any?): Float? = (value as? Number)?.toFloat()?.takeIf { it.isFinite() }

    /** coerceIn, as the overlay's compiled code calls it (`g` on doubles, `i` on ints). */
    @JvmStatic
    fun g(value: Double, min: Double, max: Double): Double = value.coerceIn(min, max)

    @JvmStatic
    fun i(value: Int, min: Int, max: Int): Int = value.coerceIn(min, max)

    /** Runs [task] on [executor]. */
    @JvmStatic
    fun q(task: Runnable, executor: Executor) {
        executor.execute(task)
    }
}
