/*
 * Drag-start callback that acts only while there is no drag state and dragState is not locked. It
 * gives haptic feedback, selects dayInt if another day is selected, and opens the sheet through
 * NCScreen.animateSheet when the store is inactive.
 */
package app.workout.ui

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.MutableFloatState

// Starts dragging a day unless a drag is already active or the store is locked.
class StartDayDragHandler(
    val scope: kotlinx.coroutines.CoroutineScope,
    val startOffsetState: MutableFloatState,
    val endOffsetState: MutableFloatState,
    val selectionState: MutableState<Any?>,
    val dragStartState: MutableState<Any?>,
    val hostView: NCHaptics,
    val dragState: NativeCalendarStore,
) : (Int, w1.b_2) -> Unit {
    override fun invoke(dayInt: Int, fingerPos: w1.b_2) {
        val position = fingerPos.a
        if (selectionState.value as NCDayDragState? == null) {
            if (!dragState.isLocked()) {
                hostView.view.performHapticFeedback(0)
                if (dragState.selectedDay != dayInt) {
                    dragState.selectDay(dayInt)
                }
                if (!dragState.active) {
                    NCScreen.animateSheet(
                        hostView, scope, dragState, startOffsetState, dragStartState, endOffsetState,
                        330.0f, 0.0f, false
                    )
                }
                // Written last, with no target yet; MoveDayDragHandler fills in the target as the
                // finger moves.
                selectionState.value = NCDayDragState(dayInt, position, null)
            }
        }
    }
}
