package app.chat

/**
 * The panel's click handlers ([kind] as the screens pass it: 17 record, 18 photo, 19 and 21 send,
 * 20 remove an attachment, 23 a banner): each runs the screen's [action].
 */
class PanelClickHandler(private val action: () -> Any?, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? {
        action.invoke()
        return Unit
    }
}
