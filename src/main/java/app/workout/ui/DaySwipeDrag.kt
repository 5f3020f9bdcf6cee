package app.workout.ui

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.PointerInputScope
import app.workout.ui.OffsetAnimationCoroutine
import app.workout.ui.WorkoutSessionState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * A day swipe moves (kind 2): the day follows the finger; past half the width the next or previous
 * day is selected and the offset carries on from the other side.
 */
class DaySwipeDrag(
    @JvmField val tracker: app.workout.ui.SwipeVelocity, @JvmField val offset: Animatable<Float, AnimationVector1D>,
    @JvmField val input: PointerInputScope, @JvmField val scope: CoroutineScope, @JvmField val focus: v1.m_2,
    @JvmField val store: WorkoutSessionState, @JvmField val kind: Int,
) : (PointerInputChange, Float) -> Unit {
    override fun invoke(change: PointerInputChange, dragAmount: Float) {
        change.consume()
        tracker.velocity.addPosition(change.uptimeMillis, change.position)
        focus.clearFocus(false)
        val width = input.size.width.toFloat()
        var moved = dragAmount
        val next = offset.value + dragAmount
        if (width > 0f && next > width / 2) {
            store.selectDay(store.selectedDay - 1)
            moved -= width
        } else if (width > 0f && next < -width / 2) {
            store.selectDay(store.selectedDay + 1)
            moved += width
        }
        scope.launch(block = OffsetAnimationCoroutine(offset, moved))
    }
}
