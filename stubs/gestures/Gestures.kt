// Stand-in for Compose foundation's drag internals (Orientation, DraggableState, drag
// dispatching) under invented names.
package gestures

import kotlin.math.abs

enum class Axis { Vertical, Horizontal }

/** The drag's current offset, moved by [SwipeHandler.consume]. */
class DragState(var offset: Float = 0f, val min: Float = Float.NEGATIVE_INFINITY, val max: Float = Float.POSITIVE_INFINITY)

class SwipeHandler {
    /** Moves the state by [delta] within its bounds and returns the part consumed. */
    fun consume(state: DragState, delta: Float): Float {
        val next = (state.offset + delta).coerceIn(state.min, state.max)
        val consumed = next - state.offset
        state.offset = next
        return consumed
    }
}

object FloatUtils {
    @JvmStatic
    fun isNearZero(value: Float): Boolean = abs(value) < 0.5f
}
