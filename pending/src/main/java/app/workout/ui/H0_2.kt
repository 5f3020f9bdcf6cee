package app.workout.ui

import app.chat.ComposeScreens

/** Recomposes uploadStatusChip with the arguments it was called with (by kind). */
class H0_2(@JvmField val f0: Any?, @JvmField val changed: Int, @JvmField val kind: Int) : Kd.e_2 {
    override fun invoke(c: Any?, flags: Any?): Any? {
        val composer = c as a1.k_2
        when (kind) {
            4 -> ComposeScreens.uploadStatusChip(f0 as Boolean, composer, a1.q_2.H(changed or 1))
        }
        return wd.A_2.a
    }
}
