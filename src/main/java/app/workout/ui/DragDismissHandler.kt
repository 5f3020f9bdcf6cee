package app.workout.ui

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.foundation.gestures.detectVerticalDragGestures
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The sheet handle's drag: the sheet follows the finger by [offset]; a drag that ends more than 100 dp
 * down closes the open exercise, and the offset settles back to 0 either way.
 */
class DragDismissHandler(
    private val offset: Animatable<Float, AnimationVector1D>,
    private val scope: CoroutineScope,
    private val focusManager: v1.m_2,
    private val state: WorkoutSessionState,
) : suspend (PointerInputScope) -> Unit {
    override suspend fun invoke(pointer: PointerInputScope) {
        val dismissDistance = with(pointer) { 100.dp.toPx() }
        var startY = 0f
        pointer.detectVerticalDragGestures(
            onDragStart = { startY = it.y },
            onDragEnd = {
                if (offset.value > dismissDistance) DispatchAction(0, focusManager, state).invoke()
                DispatchAction(1, scope, offset).invoke()
            },
            onDragCancel = { DispatchAction(1, scope, offset).invoke() },
        ) { change, dragAmount ->
            change.consume()
            // The handle moves with the sheet, so the finger's place on it is how far the sheet still
            // has to go: 30 px below where the drag started moves the sheet 30 px further.
            scope.launch(block = OffsetAnimationCoroutine(offset, change.position.y - startY))
        }
    }
}
