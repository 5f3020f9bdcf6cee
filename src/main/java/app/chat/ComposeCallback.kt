package app.chat

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SwipeToDismissBoxValue
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.unit.dp
import app.drag.DragTracker

// Layer of a dragged item: its offset, a 12dp shadow and its alpha.
internal fun liftedLayer(
    offset: MutableFloatState,
    alpha: MutableFloatState,
): GraphicsLayerScope.() -> Unit = {
    translationX = offset.floatValue
    shadowElevation = 12.dp.toPx()
    this.alpha = alpha.floatValue
}

// Ends a drag and clears the collected velocity samples.
internal fun stopDragging(
    tracker: DragTracker,
    dragging: MutableState<Boolean>,
): (Offset) -> Unit = {
    dragging.value = false
    tracker.velocityTracker.resetTracking()
}

// Runs the action of the swiped side, then rejects the change so the row settles back.
@OptIn(ExperimentalMaterial3Api::class)
internal fun confirmSwipe(
    addDeletedRunId: SwipeAction?,
    updatedRunId: SwipeAction?,
): (SwipeToDismissBoxValue) -> Boolean = { value ->
    when (value) {
        // A null action makes that side's swipe do nothing.
        SwipeToDismissBoxValue.StartToEnd -> addDeletedRunId?.onAction?.invoke()
        SwipeToDismissBoxValue.EndToStart -> updatedRunId?.onAction?.invoke()
        // Settled needs no action; the lambda returns false for every value, so the row never
        // stays dismissed.
        SwipeToDismissBoxValue.Settled -> {}
    }
    false
}
