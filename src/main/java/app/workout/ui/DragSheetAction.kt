/*
 * Maps a drag delta onto a sheet offset held in the 0 to 330 range, with elastic resistance past
 * either end. The first call of a drag cancels any running settle job, records the start offset as
 * the anchor and picks a snap target, 0 below 165 and 330 otherwise.
 */
package app.workout.ui

import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.Job

class DragSheetAction(
    val valueState: MutableState<Float?>,
    val cancelJob: MutableState<Job?>,
    val offsetState: MutableFloatState,
    val anchor: MutableFloatState
) : Function1<Float, Unit> {
    override fun invoke(delta: Float) {
        // A null value marks the start of a new drag, so this setup runs only once per gesture.
        if (valueState.value == null) {
            (cancelJob.value)?.cancel(null)
            anchor.floatValue = offsetState.floatValue
            valueState.value = if (offsetState.floatValue < 165f) 0f else 330f
        }
        // The delta is added to the anchor rather than to the current offset, so it counts from
        // where the drag began.
        val raw = anchor.floatValue + delta
        // Rubber-band resistance outside the 0..330 range.
        val clamped = when {
            raw < 0f -> {
                val MAX_OVERSCROLL = 120f
                val excess = -raw
                -(MAX_OVERSCROLL * (1f - 1f / (1f + (excess / MAX_OVERSCROLL))))
            }
            raw > 330f -> {
                val MAX_OVERSCROLL = 120f
                val excess = raw - 330f
                // Mirrors the lower bound; raw 450 gives excess 120 and an offset of 330 + 60 =
                // 390.
                330f + (MAX_OVERSCROLL * (1f - 1f / (1f + (excess / MAX_OVERSCROLL))))
            }
            else -> raw
        }
        offsetState.floatValue = clamped
    }
}
