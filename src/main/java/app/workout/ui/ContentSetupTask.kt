/*
 * Turns a vertical drag into two values in dp units: the running offset since the drag began,
 * written on every move, and the release velocity, written when the drag ends. Offset and velocity
 * tracking both restart at each drag start.
 */
package app.workout.ui

import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.input.pointer.util.VelocityTracker
import androidx.compose.ui.unit.Density

internal suspend fun PointerInputScope.ContentSetupTask(
    density: Density,
    velocityState: MutableState<Float>,
    offsetState: MutableState<Float>
) {
    // Kept outside the gesture callbacks so it survives between moves; a cancelled drag zeroes the
    // velocity but leaves the last offset in place.
    var totalDrag = 0f
    val velocityTracker = VelocityTracker()
    detectDragGestures(
        onDragStart = {
            totalDrag = 0f
            velocityTracker.resetTracking()
        },
        onDragEnd = {
            velocityState.value = with(density) { velocityTracker.calculateVelocity().y.toDp().value }
        },
        onDragCancel = {
            velocityState.value = 0f
        },
        onDrag = { change, dragAmount ->
            velocityTracker.addPosition(change.uptimeMillis, change.position)
            totalDrag += dragAmount.y
            offsetState.value = with(density) { totalDrag.toDp().value }
        }
    )
}
