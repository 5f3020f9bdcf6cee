package app.workout.ui

class KeyboardActionHandler(
    private val focusManager: v1.m_2,
    private val actionKind: Int
) : kotlin.jvm.functions.Function1<Any?, Unit> {
    /**
     * obj is ignored, and kinds other than 0 and 1 take the same path.
     */
    override fun invoke(obj: Any?): Unit {
        // Every kind clears focus; they differ only in the receiver they are invoked with.
        when (actionKind) {
            0 -> v1.m_2.a(focusManager)
            1 -> v1.m_2.a(focusManager)
            else -> v1.m_2.a(focusManager)
        }
        return Unit
    }
}
