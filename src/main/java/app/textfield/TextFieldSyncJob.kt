package app.textfield

import R0.d_2
import R0.t_2

/**
 * Runs the text input session for the node; it never returns normally.
 */
suspend fun TextFieldSyncJob(node: t_2, selection: d_2) {
            // All session work happens in M0_2.a; this wrapper keeps no state.
            R1.M0_2.a(node, selection)
}
