package app.chat

/** The inbox's top bar action: opens the settings (kind 0) by setting their shown state. */
class TabStateAction(private val state: a1.c0_2, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? {
        state.value = true
        return Unit
    }
}
