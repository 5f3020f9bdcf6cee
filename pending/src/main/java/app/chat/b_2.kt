package app.chat

/** Recomposes emptyState with the arguments it was called with. */
class b_2(@JvmField val changed: Int) : Kd.e_2 {
    override fun invoke(c: Any?, flags: Any?): Any? {
        val composer = c as a1.k_2
        ComposeScreens.emptyState(composer, a1.q_2.H(changed or 1))
        return wd.A_2.a
    }
}
