/*
 * Detects a long press and then follows the held pointer. It waits for a down on the Initial pass
 * and lets TimestampWatcher run for up to 500 ms; if that returns first, nothing fires. Otherwise
 * it reports the press in root coordinates, then forwards each move until the pointer lifts or
 * leaves the event. The callbacks are reread from their states on each event, so the latest
 * lambdas are used.
 */
package app.workout.ui

import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.layout.LayoutCoordinates

internal suspend fun AwaitPointerEventScope.DelayedSnapTask(
    onLongPressState: MutableState<(Offset) -> Unit>,
    coordinatesState: MutableState<() -> LayoutCoordinates?>,
    onReleaseState: MutableState<() -> Unit>,
    onMoveState: MutableState<(Offset) -> Unit>
) {
    val down = awaitFirstDown(requireUnconsumed = false, pass = PointerEventPass.Initial)
    var lastPosition = down.position
    // A non-null result means the gesture ended or moved before the long-press timeout.
    val finished = withTimeoutOrNull(500L) {
        TimestampWatcher(down) { lastPosition = it }
    }
    if (finished != null) {
        return
    }
    val onLongPress = onLongPressState.value
    var pressPosition = lastPosition
    // Coordinates are converted to root space only while the layout is attached; otherwise the
    // local position is passed on unchanged.
    val pressCoordinates = coordinatesState.value()?.takeIf { it.isAttached }
    if (pressCoordinates != null) {
        pressPosition = pressCoordinates.localToRoot(pressPosition)
    }
    onLongPress(pressPosition)
    while (true) {
        val event = awaitPointerEvent(PointerEventPass.Initial)
        val change = event.changes.firstOrNull { it.id == down.id }
        if (change == null) {
            onReleaseState.value()
            return
        }
        // After the long press fires, each change is consumed so that detectors checking
        // consumption ignore this drag.
        change.consume()
        if (!change.pressed) {
            onReleaseState.value()
            return
        }
        val onMove = onMoveState.value
        var position = change.position
        val coordinates = coordinatesState.value()?.takeIf { it.isAttached }
        if (coordinates != null) {
            position = coordinates.localToRoot(position)
        }
        onMove(position)
    }
}
