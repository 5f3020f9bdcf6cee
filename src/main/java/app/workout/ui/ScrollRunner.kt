/*
 * Runs DragSettleTask once for each gesture, passing its density and its states through unchanged,
 * so the callbacks can be swapped between events without restarting the input block.
 */
package app.workout.ui

import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.unit.Density

internal suspend fun PointerInputScope.ScrollRunner(
    density: Density,
    sessionState: MutableState<WorkoutSessionState>,
    pageWidthState: MutableState<Float>,
    verticalFlingState: MutableState<(Float) -> Unit>,
    settleState: MutableState<(Float, Int) -> Unit>,
    verticalDragState: MutableState<(Float) -> Unit>,
    horizontalDragState: MutableState<(Float) -> Unit>
) {
    // A return from DragSettleTask ends only the current gesture; awaitEachGesture waits for the
    // next down.
    awaitEachGesture {
        DragSettleTask(
            density,
            sessionState,
            pageWidthState,
            verticalFlingState,
            settleState,
            verticalDragState,
            horizontalDragState
        )
    }
}
