package app.chat

import app.chat.ComposeScreens

/** Recomposes statusChip with the arguments it was called with. */
class StatusChipRestart(@JvmField val f0: Any?, @JvmField val f1: Any?, @JvmField val f2: Any?, @JvmField val changed: Int) : (Any?, Any?) -> Any? {
    override fun invoke(c: Any?, flags: Any?): Any? {
        val composer = c as a1.k_2
        ComposeScreens.statusChip(f0 as String, f1 as Long, f2 as D1.f_2, composer, a1.q_2.H(changed or 1))
        return Unit
    }
}
