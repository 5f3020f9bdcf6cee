/*
 * Replays the file count label's call from four stored fields when the composer restarts it.
 */
package app.chat

import app.chat.ComposeScreens

/** Recomposes fileCountLabel with the arguments it was called with. */
class FileCountLabelRestart(@JvmField val f0: Any?, @JvmField val f1: Any?, @JvmField val f2: Any?, @JvmField val f3: Any?, @JvmField val changed: Int) : (Any?, Any?) -> Any? {
    override fun invoke(c: Any?, flags: Any?): Any? {
        val composer = c as a1.k_2
        // f1 and f3 may be null; f0 and f2 may not.
        ComposeScreens.fileCountLabel(f0 as Int, f1 as Int?, f2 as Boolean, f3 as String?, composer, a1.q_2.H(changed or 1))
        return Unit
    }
}
