/*
 * Holds a pipelineItemRow call's pebble, folder, three callbacks and changed bits, and replays the
 * call on the composer invoke receives.
 */
package app.chat

import app.chat.ComposeScreens

/** Recomposes pipelineItemRow with the arguments it was called with. */
class PipelineItemRowRestart(@JvmField val f0: Any?, @JvmField val f1: Any?, @JvmField val f2: Any?, @JvmField val f3: Any?, @JvmField val f4: Any?, @JvmField val changed: Int) : (Any?, Any?) -> Any? {
    override fun invoke(c: Any?, flags: Any?): Any? {
        val composer = c as a1.k_2
        // The changed bits go on with bit 0 set.
        ComposeScreens.pipelineItemRow(f0 as app.outbox.Pebble, f1 as app.outbox.Folder, f2 as (() -> Any?), f3 as ((Any?) -> Any?), f4 as (() -> Any?), composer, a1.q_2.H(changed or 1))
        return Unit
    }
}
