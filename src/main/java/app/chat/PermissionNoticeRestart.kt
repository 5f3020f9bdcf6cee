package app.chat

import app.chat.ComposeScreens

/** Recomposes permissionNotice with the arguments it was called with. */
class PermissionNoticeRestart(@JvmField val changed: Int, @JvmField val f1: Any?, @JvmField val f2: Any?) : (Any?, Any?) -> Any? {
    override fun invoke(c: Any?, flags: Any?): Any? {
        val composer = c as a1.k_2
        ComposeScreens.permissionNotice(a1.q_2.H(changed or 1), composer, f1 as String, f2 as Boolean)
        return Unit
    }
}
