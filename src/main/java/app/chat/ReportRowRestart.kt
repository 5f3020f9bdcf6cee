/*
 * Holds the seven arguments of a reportRow call and its changed bits: the item, a flag and five
 * callbacks. It replays the call on the composer given to invoke.
 */
package app.chat

/** Recomposes reportRow with the arguments it was called with. */
class ReportRowRestart(@JvmField val f0: Any?, @JvmField val f1: Any?, @JvmField val f2: Any?, @JvmField val f3: Any?, @JvmField val f4: Any?, @JvmField val f5: Any?, @JvmField val f6: Any?, @JvmField val changed: Int) : (Any?, Any?) -> Any? {
    override fun invoke(c: Any?, flags: Any?): Any? {
        val composer = c as a1.k_2
        // f5 is the only callback here that takes an argument.
        ComposeScreens.reportRow(f0 as app.pebbles.PebbleItem, f1 as Boolean, f2 as (() -> Any?), f3 as (() -> Any?), f4 as (() -> Any?), f5 as ((Any?) -> Any?), f6 as (() -> Any?), composer, a1.q_2.H(changed or 1))
        return Unit
    }
}
