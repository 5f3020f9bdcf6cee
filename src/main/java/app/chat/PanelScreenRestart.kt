/*
 * Stores the repository and close callback of one panel screen plus its changed bits. On invoke it
 * calls that screen again with the composer it is given: kind 0 is the inbox, 1 the new-pebble
 * sheet and 2 the settings.
 */
package app.chat

/** Recomposes inboxScreen, newPebbleSheet, settingsScreen with the arguments it was called with (by kind). */
class PanelScreenRestart(@JvmField val f0: Any?, @JvmField val f1: Any?, @JvmField val changed: Int, @JvmField val kind: Int) : (Any?, Any?) -> Any? {
    override fun invoke(c: Any?, flags: Any?): Any? {
        val composer = c as a1.k_2
        // Any other kind matches no branch and draws nothing; a field of the wrong type makes its
        // cast throw ClassCastException.
        when (kind) {
            2 -> ComposeScreens.settingsScreen(f0 as app.pebbles.PebbleRepository, f1 as (() -> Any?), composer, a1.q_2.H(changed or 1))
            0 -> ComposeScreens.inboxScreen(f0 as app.pebbles.PebbleRepository, f1 as (() -> Any?), composer, a1.q_2.H(changed or 1))
            1 -> ComposeScreens.newPebbleSheet(f0 as app.pebbles.PebbleRepository, f1 as (() -> Any?), composer, a1.q_2.H(changed or 1))
        }
        return Unit
    }
}
