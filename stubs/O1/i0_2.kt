// Stand-in for Compose UI's PinnableContainer locals (R8 short name O1.i0_2): a is
// LocalPinnableContainer, handed on to the real one.
package O1

import androidx.compose.ui.layout.LocalPinnableContainer

object i0_2 {
    @JvmField
    val a = LocalPinnableContainer
}
