/*
 * Stores a tabbedPanel call's callback, two SwipeAction values, two k1.f_2 values and its changed
 * bits, and replays the call on the given composer.
 */
package app.chat

import app.chat.ComposeScreens

/** Recomposes tabbedPanel with the arguments it was called with (by kind). */
class TabbedPanelRestart(@JvmField val f0: Any?, @JvmField val f1: Any?, @JvmField val f2: Any?, @JvmField val f3: Any?, @JvmField val f4: Any?, @JvmField val changed: Int, @JvmField val kind: Int) : (Any?, Any?) -> Any? {
    override fun invoke(c: Any?, flags: Any?): Any? {
        val composer = c as a1.k_2
        // Only kind 8 is handled; the flags argument is never read.
        when (kind) {
            8 -> ComposeScreens.tabbedPanel(f0 as (() -> Any?), f1 as app.chat.SwipeAction, f2 as app.chat.SwipeAction, f3 as k1.f_2, f4 as k1.f_2, composer, a1.q_2.H(changed or 1))
        }
        return Unit
    }
}
