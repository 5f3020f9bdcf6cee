/*
 * Replays the compose screen's call from eleven stored fields when the composer restarts it,
 * casting each back to the type its parameter expects.
 */
package app.chat

/** Recomposes composeScreen with the arguments it was called with. */
class ComposeScreenRestart(@JvmField val f0: Any?, @JvmField val f1: Any?, @JvmField val f2: Any?, @JvmField val f3: Any?, @JvmField val f4: Any?, @JvmField val f5: Any?, @JvmField val f6: Any?, @JvmField val f7: Any?, @JvmField val f8: Any?, @JvmField val f9: Any?, @JvmField val f10: Any?, @JvmField val changed: Int) : (Any?, Any?) -> Any? {
    override fun invoke(c: Any?, flags: Any?): Any? {
        val composer = c as a1.k_2
        // f4 and f5 may be null; any other field that is null or mistyped makes its cast throw.
        ComposeScreens.composeScreen(f0 as app.audio.AudioRecorder, f1 as Boolean, f2 as String, f3 as ((Any?) -> Any?), f4 as String?, f5 as String?, f6 as (() -> Any?), f7 as (() -> Any?), f8 as (() -> Any?), f9 as (() -> Any?), f10 as (() -> Any?), composer, a1.q_2.H(changed or 1))
        return Unit
    }
}
