/*
 * Pointer-move callback that acts only while selectionState holds an NCDayDragState. It maps the
 * finger to a day index in gridHandle's grid, adding the scroll distance so rows scrolled out of
 * view are counted. It then writes a new state with the same dayIndex, the new position and that
 * target. The target stays null unless the grid state exists and the finger is inside the frame on
 * a row below rowCount.
 */
package app.workout.ui

import androidx.compose.runtime.MutableState

// Tracks the finger during a day drag and resolves the day cell under it.
class MoveDayDragHandler(
    val gridHandle: NCMonthGridHandle,
    val hostView: NCHaptics,
    val selectionState: MutableState<Any?>,
) : (w1.b_2) -> Unit {
    override fun invoke(fingerPos: w1.b_2) {
        val position = fingerPos.a
        val fingerState = selectionState
        val activeScopeId = fingerState.value as NCDayDragState?
        if (activeScopeId != null) {
            val grid = gridHandle
            val gridScopeId = grid.gridState
            var targetDay: Int? = null
            if (gridScopeId != null) {
                val nowMs = gridScopeId.real
                // Scroll distance in pixels: first visible row times row height plus its offset.
                val gridScopeIdVal = nowMs.firstVisibleItemIndex * grid.rowHeight + nowMs.firstVisibleItemScrollOffset
                val gridState = grid.frame
                val row = grid.firstDayIndex
                val col = grid.rowCount
                val scrollVal = grid.rowHeight
                val left = gridState.x
                val width = gridState.width
                val x = w1.b_2.d(position)
                val y = w1.b_2.e(position)
                if (!(width <= 0.0f) && x >= left && x < left + width) {
                    val top = gridState.y
                    if (y >= top && y < gridState.height + top) {
                        // Example: top 100, rowHeight 50 and a scroll of 110 put y = 180 on row
                        // floor(190 / 50) = 3. With left 0 and width 350, x = 120 falls in column
                        // 2, so the target is 23 + firstDayIndex.
                        val rowIndex = Math.floor(((y - top + gridScopeIdVal) / scrollVal).toDouble()).toFloat().toInt()
                        if (rowIndex >= 0 && rowIndex < col) {
                            targetDay = rowIndex * 7 + row +
                                Math.min(
                                    Math.max(Math.floor(((x - left) / (width / 7)).toDouble()).toFloat().toInt(), 0),
                                    6
                                )
                        }
                    }
                }
            }
            // Haptic tick whenever the hovered day changes to another cell.
            if (targetDay != activeScopeId.targetIndex && targetDay != null) {
                // Leaving the grid sets the target to null with no feedback, so coming back onto
                // the same cell triggers the haptic call again.
                hostView.view.performHapticFeedback(4)
            }
            val dayIndex = activeScopeId.dayIndex
            fingerState.value = NCDayDragState(dayIndex, position, targetDay)
        }
    }
}
