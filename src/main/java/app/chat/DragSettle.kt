package app.chat

import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState

/**
 * The tap of TransformGestureJob: unless an animation runs, the angle in [offset] drops its whole
 * turns, the velocity in [viewport] is cleared and [isAnimating] starts the turn (as HowieCharacter's
 * tap does). The start point and scale are kept as the job gives them.
 */
class DragSettle(
    val startX: Float,
    val startY: Float,
    val startScale: Float,
    private val offset: MutableFloatState,
    private val viewport: MutableFloatState,
    private val isAnimating: MutableState<Boolean>,
) : (Any?) -> Any? {
    override fun invoke(position: Any?): Any? {
        if (!isAnimating.value) {
            offset.floatValue %= 360f
            viewport.floatValue = 0f
            isAnimating.value = true
        }
        return Unit
    }
}
