/*
 * Replays the copyable text's call from four stored fields when the composer restarts it.
 */
package app.chat

import app.chat.ComposeScreens

/** Recomposes copyableText with the arguments it was called with. */
class CopyableTextRestart(@JvmField val f0: Any?, @JvmField val f1: Any?, @JvmField val f2: Any?, @JvmField val f3: Any?, @JvmField val changed: Int, @JvmField val defaults: Int) : (Any?, Any?) -> Any? {
    override fun invoke(c: Any?, flags: Any?): Any? {
        val composer = c as a1.k_2
        // f2 may be null; the stored defaults value is passed on unchanged.
        ComposeScreens.copyableText(f0 as String, f1 as Long, f2 as b2.Q_2?, f3 as Boolean, composer, a1.q_2.H(changed or 1), defaults)
        return Unit
    }
}
