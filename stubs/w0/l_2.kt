// Stand-in for foundation's MutableInteractionSourceImpl (R8 short name w0.l_2): a new real
// MutableInteractionSource.
package w0

import androidx.compose.foundation.interaction.MutableInteractionSource

class l_2 : MutableInteractionSource by MutableInteractionSource()
