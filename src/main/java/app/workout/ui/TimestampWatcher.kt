/*
 * Reads the Initial pass, so it sees changes before child handlers do. It only ever returns true,
 * which lets a timeout wrapper tell an ended gesture apart from its null result.
 */
package app.workout.ui

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerInputChange

// Returns once the pointer is lifted, consumed or moved beyond touch slop; reports each new position.
internal suspend fun AwaitPointerEventScope.TimestampWatcher(
    down: PointerInputChange,
    onPosition: (Offset) -> Unit
): Boolean {
    while (true) {
        val event = awaitPointerEvent(PointerEventPass.Initial)
        // A pointer that is no longer in the event counts as ended.
        val change = event.changes.firstOrNull { it.id == down.id } ?: return true
        if (!change.pressed || change.isConsumed) {
            return true
        }
        onPosition(change.position)
        // Distance is measured from the first down, so slow drift adds up to the slop.
        if ((change.position - down.position).getDistance() > viewConfiguration.touchSlop) {
            return true
        }
    }
}
