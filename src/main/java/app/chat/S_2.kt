package app.chat

/** Recomposes attachmentImage, imageEntry, tabItem with the arguments it was called with (by kind). */
class S_2(@JvmField val f0: Any?, @JvmField val f1: Any?, @JvmField val changed: Int, @JvmField val kind: Int) : Kd.e_2 {
    override fun invoke(c: Any?, flags: Any?): Any? {
        val composer = c as a1.k_2
        when (kind) {
            1 -> ComposeScreens.imageEntry(f0 as String, f1 as Int, composer, a1.q_2.H(changed or 1))
            2 -> ComposeScreens.attachmentImage(f0 as String, f1 as Int, composer, a1.q_2.H(changed or 1))
            0 -> ComposeScreens.tabItem(f0 as String, f1 as Int, composer, a1.q_2.H(changed or 1))
        }
        return wd.A_2.a
    }
}
