package app.chat

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Keyboard
import androidx.compose.material3.Icon
import androidx.compose.material3.Text

/**
 * Recomposes emptyState with the arguments it was called with; built with a kind, one of the
 * panel's cached slot contents: 2 the recording bar's switch-to-typing icon, 4 to 7 the settings
 * fields' labels (Anthropic key, OpenRouter key, PAT, e-mail). Kinds 0, 1 and 3 have no caller in
 * the code and draw nothing.
 */
class b_2(@JvmField val changed: Int) : (Any?, Any?) -> Any? {
    @JvmField
    var kind = -1

    constructor(kind: Int, @Suppress("UNUSED_PARAMETER") marker: Byte) : this(0) {
        this.kind = kind
    }

    override fun invoke(c: Any?, flags: Any?): Any? {
        val composer = c as a1.k_2
        if (kind < 0) {
            ComposeScreens.emptyState(composer, a1.q_2.H(changed or 1))
            return Unit
        }
        if (((flags as Int) and 3) == 2 && (composer as a1.H_2).E()) {
            composer.V()
            return Unit
        }
        a1.composing(composer) {
            when (kind) {
                2 -> Icon(Icons.Filled.Keyboard, "Type a message")
                4 -> Text("Anthropic API Key")
                5 -> Text("OpenRouter API Key")
                6 -> Text("GitHub PAT")
                7 -> Text("Your Email")
                else -> Unit
            }
        }
        return Unit
    }
}
