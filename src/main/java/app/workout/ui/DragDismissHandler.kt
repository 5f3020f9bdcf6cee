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
        pointer.detectVerticalDragGestures(
            onDragEnd = {
                if (offset.value > dismissDistance) DispatchAction(0, focusManager, state).invoke()
                DispatchAction(1, scope, offset).invoke()
            },
            onDragCancel = { DispatchAction(1, scope, offset).invoke() },
        ) { change, dragAmount ->
            change.consume()
            scope.launch(block = OffsetAnimationCoroutine(offset, dragAmount))
        }
    }
}
