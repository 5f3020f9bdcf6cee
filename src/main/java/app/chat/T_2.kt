package app.chat

/** Recomposes avatarIcon with the arguments it was called with. */
class T_2(@JvmField val f0: Any?, @JvmField val f1: Any?, @JvmField val changed: Int) : Kd.e_2 {
    override fun invoke(c: Any?, flags: Any?): Any? {
        val composer = c as a1.k_2
        ComposeScreens.avatarIcon(f0 as D1.f_2, f1 as Long, composer, a1.q_2.H(changed or 1))
        return wd.A_2.a
    }
}
