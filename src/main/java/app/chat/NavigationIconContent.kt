package app.chat

/** The report detail's navigation icon (kind 1): the close button, running [onClose]. */
class NavigationIconContent(private val onClose: () -> Any?, private val kind: Int) : (Any?, Any?) -> Any? {
    override fun invoke(c: Any?, flags: Any?): Any? {
        val composer = c as a1.k_2
        if (((flags as Int) and 3) == 2 && (composer as a1.H_2).E()) {
            composer.V()
            return Unit
        }
        X0.h4_2.j(onClose, null, false, null, ComposeScreens.toolbarIconContent, composer, 0, 14)
        return Unit
    }
}
