package app.chat

/** Recomposes imagePreviewDialog with the arguments it was called with. */
class ImagePreviewDialogRestart(@JvmField val f0: Any?, @JvmField val f1: Any?, @JvmField val changed: Int) : (Any?, Any?) -> Any? {
    override fun invoke(c: Any?, flags: Any?): Any? {
        val composer = c as a1.k_2
        ComposeScreens.imagePreviewDialog(f0 as Any?, f1 as (() -> Any?), composer, a1.q_2.H(changed or 1))
        return Unit
    }
}
