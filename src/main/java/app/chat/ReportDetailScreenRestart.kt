/*
 * Keeps the repository, report, verdict callback, close callback and changed bits of a
 * reportDetailScreen call, so that call can be replayed on the composer passed in.
 */
package app.chat

import app.chat.ComposeScreens

/** Recomposes reportDetailScreen with the arguments it was called with. */
class ReportDetailScreenRestart(@JvmField val f0: Any?, @JvmField val f1: Any?, @JvmField val f2: Any?, @JvmField val f3: Any?, @JvmField val changed: Int) : (Any?, Any?) -> Any? {
    override fun invoke(c: Any?, flags: Any?): Any? {
        val composer = c as a1.k_2
        // A field of another type makes its cast throw ClassCastException.
        ComposeScreens.reportDetailScreen(f0 as app.pebbles.PebbleRepository, f1 as app.pebbles.PebbleItem, f2 as ((Any?, Any?, Any?) -> Any?), f3 as (() -> Any?), composer, a1.q_2.H(changed or 1))
        return Unit
    }
}
