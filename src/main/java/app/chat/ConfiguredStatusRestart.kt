package app.chat

import app.chat.ComposeScreens

/** Recomposes configuredStatus with the arguments it was called with (by kind). */
class ConfiguredStatusRestart(@JvmField val f0: Any?, @JvmField val f1: Any?, @JvmField val changed: Int, @JvmField val kind: Int) : (Any?, Any?) -> Any? {
    override fun invoke(c: Any?, flags: Any?): Any? {
        val composer = c as a1.k_2
        when (kind) {
            3 -> ComposeScreens.configuredStatus(a1.q_2.H(changed or 1), composer, f1 as String, f0 as Boolean)
        }
        return Unit
    }
}
