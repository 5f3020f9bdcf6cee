// Stand-in for material3's date picker tokens read by the picker's labels (library internals under
// invented names): the label's size, 40 x 40 dp as the spec gives the date container, and the motion
// token its colour animates with.
package tokens

import androidx.compose.ui.unit.dp

object LabelTokens {
    val Width = 40.dp
    val Height = 40.dp
}

enum class MotionKeyTokens { DefaultEffects }
