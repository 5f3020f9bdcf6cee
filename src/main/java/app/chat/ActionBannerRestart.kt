/*
 * Replays the action banner's call when the composer restarts it; the fields are stored in a
 * different order than the call takes them.
 */
package app.chat

import app.chat.ComposeScreens

/** Recomposes actionBanner with the arguments it was called with. */
class ActionBannerRestart(@JvmField val f0: Any?, @JvmField val changed: Int, @JvmField val f2: Any?, @JvmField val f3: Any?) : (Any?, Any?) -> Any? {
    override fun invoke(c: Any?, flags: Any?): Any? {
        val composer = c as a1.k_2
        ComposeScreens.actionBanner(f2 as String, f3 as Long, f0 as (() -> Any?), composer, a1.q_2.H(changed or 1))
        return Unit
    }
}
