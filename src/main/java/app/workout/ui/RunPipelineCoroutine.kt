/*
 * Sets up the day swipe gesture inside a pointer input block. It creates one SwipeVelocity tracker
 * and builds the start, move, cancel and end handlers around it, along with the shared day
 * animatable and coroutine scope. The move handler also gets the pointer scope, sheetState and
 * store, and the settle handler reads the tracker. All four handlers are then passed, wrapped by
 * u0.h0_2, to u0.j_2.k with the input scope.
 */
package app.workout.ui

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.ui.input.pointer.PointerInputScope
import kotlinx.coroutines.CoroutineScope

class RunPipelineCoroutine(
    private val dayState: Animatable<Float, AnimationVector1D>,
    private val scope: CoroutineScope,
    private val sheetState: v1.m_2,
    private val store: NativeCalendarStore
) : suspend (PointerInputScope) -> Unit {
    override suspend fun invoke(input: PointerInputScope) {
        // Shared by the gesture callbacks below.
        val tracker = SwipeVelocity(21)
        val onStart = n1.c_2(tracker, 5)
        val onMove = DaySwipeDrag(tracker, dayState, input, scope, sheetState, store, 2)
        val onCancel = AnimatableScopeAction(1, scope, dayState)
        val onEnd = DaySwipeSettle(10, tracker, scope, dayState)
        u0.j_2.k(input, u0.h0_2(onStart, onEnd, onMove, onCancel, null))
    }
}
