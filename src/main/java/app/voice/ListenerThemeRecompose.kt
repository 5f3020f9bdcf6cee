package app.voice

/**
 * Restart block of the listening overlay's composables that take the controller and the theme:
 * kind 1 the edge glow with the transcript card, kind 2 the transcript card.
 */
class ListenerThemeRecompose(val controller: OfflineVoiceController, val theme: VoiceTheme, val flags: Int, val kind: Int) : (Any?, Any?) -> Any? {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val composer = p1 as a1.k_2
        val changed = a1.q_2.H(flags or 1)
        when (kind) {
            1 -> com.bumptech.glide.c_2.onUtteranceFinished(controller, theme, composer, changed)
            else -> com.bumptech.glide.c_2.renderThemeProvider(controller, theme, composer, changed)
        }
        return Unit
    }
}
