package o1

import app.chat.ComposeScreens

/** Recomposes agentHeader, statusIcon, updateChip with the arguments it was called with (by kind). */
class q_2(@JvmField val f0: Any?, @JvmField val changed: Int, @JvmField val kind: Int) : Kd.e_2 {
    override fun invoke(c: Any?, flags: Any?): Any? {
        val composer = c as a1.k_2
        when (kind) {
            13 -> ComposeScreens.agentHeader(f0 as String, composer, a1.q_2.H(changed or 1))
            12 -> ComposeScreens.statusIcon(f0 as app.pebbles.PebbleBadge, composer, a1.q_2.H(changed or 1))
            11 -> ComposeScreens.updateChip(f0 as Int?, composer, a1.q_2.H(changed or 1))
        }
        return wd.A_2.a
    }
}
