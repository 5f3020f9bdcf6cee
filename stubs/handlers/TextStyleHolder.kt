// Stand-in for material3 date picker's label semantics block (a library lambda under an invented name):
// the label's own text gives the node no semantics, its box carries them.
package handlers

import androidx.compose.ui.semantics.SemanticsPropertyReceiver

class TextStyleHolder(val kind: Int) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(receiver: SemanticsPropertyReceiver) {}
}
