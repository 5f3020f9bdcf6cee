/*
 * Holds a userMessage call's text, D1.f_2 value, Long, k1.f_2 value and changed bits, replaying
 * the call on the composer invoke receives.
 */
package app.chat

/** Recomposes userMessage with the arguments it was called with. */
class UserMessageRestart(@JvmField val f0: Any?, @JvmField val f1: Any?, @JvmField val f2: Any?, @JvmField val f3: Any?, @JvmField val changed: Int) : (Any?, Any?) -> Any? {
    override fun invoke(c: Any?, flags: Any?): Any? {
        val composer = c as a1.k_2
        ComposeScreens.userMessage(f0 as String, f1 as D1.f_2, f2 as Long, f3 as k1.f_2, composer, a1.q_2.H(changed or 1))
        return Unit
    }
}
