/*
 * Replays the attachment-chip call from six stored fields when the composer restarts it, choosing
 * the branch by kind.
 */
package app.chat

/** Recomposes attachmentChips with the arguments it was called with (by kind). */
class AttachmentChipsRestart(@JvmField val f0: Any?, @JvmField val f1: Any?, @JvmField val f2: Any?, @JvmField val f3: Any?, @JvmField val f4: Any?, @JvmField val f5: Any?, @JvmField val changed: Int, @JvmField val kind: Int) : (Any?, Any?) -> Any? {
    override fun invoke(c: Any?, flags: Any?): Any? {
        val composer = c as a1.k_2
        // Kinds 0 and 1 make the same call; any other kind replays nothing.
        when (kind) {
            // The three texts may be null; the three callbacks may not.
            0 -> ComposeScreens.attachmentChips(f0 as String?, f1 as String?, f2 as String?, f3 as (() -> Any?), f4 as (() -> Any?), f5 as (() -> Any?), composer, a1.q_2.H(changed or 1))
            1 -> ComposeScreens.attachmentChips(f0 as String?, f1 as String?, f2 as String?, f3 as (() -> Any?), f4 as (() -> Any?), f5 as (() -> Any?), composer, a1.q_2.H(changed or 1))
        }
        return Unit
    }
}
