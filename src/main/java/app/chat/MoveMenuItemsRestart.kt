/*
 * Holds a moveMenuItems call's folder, three callbacks and changed bits, and replays that call on
 * the composer passed to invoke.
 */
package app.chat

import app.chat.ComposeScreens

/** Recomposes moveMenuItems with the arguments it was called with (by kind). */
class MoveMenuItemsRestart(@JvmField val f0: Any?, @JvmField val f1: Any?, @JvmField val f2: Any?, @JvmField val f3: Any?, @JvmField val changed: Int, @JvmField val kind: Int) : (Any?, Any?) -> Any? {
    override fun invoke(c: Any?, flags: Any?): Any? {
        val composer = c as a1.k_2
        // Only kind 9 is handled; any other kind draws nothing and still returns Unit.
        when (kind) {
            9 -> ComposeScreens.moveMenuItems(f0 as app.outbox.Folder, f1 as ((Any?) -> Any?), f2 as (() -> Any?), f3 as (() -> Any?), composer, a1.q_2.H(changed or 1))
        }
        return Unit
    }
}
