/*
 * Splits one gesture into a vertical drag, which gets a fling at the end, or a horizontal page
 * swipe, which settles to a page on release. Positions feed a VelocityTracker. Once past touch
 * slop, the dominant axis is fixed and every later change is consumed.
 */
package app.workout.ui

import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.positionChange
import androidx.compose.ui.input.pointer.util.VelocityTracker
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Velocity
import kotlin.math.abs

internal suspend fun AwaitPointerEventScope.DragSettleTask(
    density: Density,
    sessionState: MutableState<WorkoutSessionState>,
    pageWidthState: MutableState<Float>,
    verticalFlingState: MutableState<(Float) -> Unit>,
    settleState: MutableState<(Float, Int) -> Unit>,
    verticalDragState: MutableState<(Float) -> Unit>,
    horizontalDragState: MutableState<(Float) -> Unit>
) {
    // Read once per gesture, so a width change takes effect on the next gesture.
    val pageWidth = pageWidthState.value
    val down = awaitFirstDown(requireUnconsumed = false)
    val tracker = VelocityTracker()
    tracker.addPosition(down.uptimeMillis, down.position)
    var dragTotal = Offset.Zero
    // Null until the drag passes touch slop, then locked to the dominant axis.
    var isVertical: Boolean? = null
    while (true) {
        val event = awaitPointerEvent(PointerEventPass.Main)
        val change = event.changes.firstOrNull { it.id == down.id }
        // Consumption by another handler stops this gesture only before the axis is chosen; after
        // that it is ignored.
        if (change == null || (change.isConsumed && isVertical == null)) {
            return
        }
        if (!change.pressed) {
            break
        }
        dragTotal += change.positionChange()
        tracker.addPosition(change.uptimeMillis, change.position)
        if (isVertical == null) {
            if (dragTotal.getDistance() < viewConfiguration.touchSlop) {
                continue
            }
            // Ties go vertical, so a move of (6, -6) locks to vertical.
            isVertical = abs(dragTotal.y) >= abs(dragTotal.x)
        }
        change.consume()
        if (isVertical == true) {
            val onDrag = verticalDragState.value
            onDrag(with(density) { dragTotal.y.toDp().value })
        } else {
            val onDrag = horizontalDragState.value
            val withinRange = isWithinRange(sessionState.value, dragTotal.x)
            // Where isWithinRange rejects the offset, the drag is damped to a quarter, so 80 px is
            // reported as 20.
            onDrag(if (withinRange) dragTotal.x else dragTotal.x / 4)
        }
    }
    // The maximum of Float.MAX_VALUE leaves the measured velocity effectively uncapped.
    val velocity = tracker.calculateVelocity(Velocity(Float.MAX_VALUE, Float.MAX_VALUE))
    when (isVertical) {
        true -> {
            val onFling = verticalFlingState.value
            onFling(with(density) { velocity.y.toDp().value })
        }
        false -> {
            // Settle to the neighbouring page when the drag or its projected fling goes far enough.
            val projected = velocity.x * 0.2f + dragTotal.x
            // Example with pageWidth 900: a drag of -200 and a velocity of -1500 project to -500,
            // which is below -450, so direction is 1.
            val direction = when {
                dragTotal.x < -pageWidth / 3 || projected < -pageWidth / 2 -> 1
                dragTotal.x > pageWidth / 3 || projected > pageWidth / 2 -> -1
                else -> 0
            }
            // A positive direction settles to -pageWidth. Otherwise the page snaps back to 0.
            if (direction != 0 && isWithinRange(sessionState.value, -direction.toFloat())) {
                settleState.value(-direction * pageWidth, direction)
            } else {
                settleState.value(0f, 0)
            }
        }
        // Lifting before touch slop calls nothing.
        null -> Unit
    }
}
