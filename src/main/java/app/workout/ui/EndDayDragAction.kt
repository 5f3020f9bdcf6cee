/*
 * Finishes a day drag by clearing the drag state and then dispatching a moveSelected action from
 * the source to the hovered target.
 */
package app.workout.ui

import androidx.compose.runtime.MutableState

class EndDayDragAction(
    val store: NativeCalendarStore,
    val selectedState: MutableState<DayDragState?>
) : () -> Unit {
    override fun invoke() {
        val drag = selectedState.value ?: return
        val source = drag.source
        selectedState.value = null
        val hover = drag.hover
        // No action is sent when the drop has no target or lands back on its source.
        if (hover != null && hover != source) {
            val action = CalendarAction(CalendarActionType.moveSelected, mapOf("from" to source, "to" to hover))
            store.dispatchAction(action, "move")
        }
    }
}
