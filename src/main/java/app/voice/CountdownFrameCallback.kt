package app.voice

/** The countdown ring's frame callback: kind 5 sets the clock state to the current time. */
class CountdownFrameCallback(val state: a1.b0_2, val kind: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        state.longValue = System.currentTimeMillis()
        return Unit
    }
}
