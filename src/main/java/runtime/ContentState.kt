package runtime

import androidx.compose.runtime.mutableStateOf

/** The overlay content's state: whether it is closing. Kind 0 starts open. */
class ContentState(kind: Int) {
    val closing = mutableStateOf(kind != 0)
}
