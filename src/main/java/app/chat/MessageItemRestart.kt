/*
 * Keeps one screen call's two arguments and its changed bits. When invoked with a composer, it
 * calls the matching ComposeScreens function again, casting each field back to its parameter type.
 */
package app.chat

import app.chat.ComposeScreens

/** Recomposes conversationItem, reportMessage with the arguments it was called with (by kind). */
class MessageItemRestart(@JvmField val f0: Any?, @JvmField val f1: Any?, @JvmField val changed: Int, @JvmField val kind: Int) : (Any?, Any?) -> Any? {
    override fun invoke(c: Any?, flags: Any?): Any? {
        val composer = c as a1.k_2
        // A kind other than 13 or 12 matches no branch, so nothing is drawn.
        when (kind) {
            13 -> ComposeScreens.conversationItem(f0 as app.outbox.ResultEntry, f1 as Int, composer, a1.q_2.H(changed or 1))
            12 -> ComposeScreens.reportMessage(f0 as app.pebbles.PebbleItem, f1 as Int, composer, a1.q_2.H(changed or 1))
        }
        return Unit
    }
}
