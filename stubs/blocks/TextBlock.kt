// Stand-in for material3 date picker's semantics block (a library lambda under an invented name):
// kind 7 gives the node its pane title.
package blocks

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.paneTitle

class TextBlock(val text: String, val kind: Int) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        if (kind == 7) receiver.paneTitle = text
    }
}
