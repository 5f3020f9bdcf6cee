package app.workout.ui

import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.layout.LayoutCoordinates
import a1.c0_2
import u0.j_2

/**
 * The four c0_2 values are passed unchanged into DelayedSnapTask.
 */
private suspend fun CalendarLoader(
    pageSetDates: PointerInputScope,
    loadGeneration: c0_2,
    appendMode: c0_2,
    showEarlierLoading: c0_2,
    isPreloading: c0_2
) {
    @Suppress("UNCHECKED_CAST")
    val gesture: suspend AwaitPointerEventScope.() -> Unit = {
        DelayedSnapTask(
            loadGeneration as MutableState<(Offset) -> Unit>, appendMode as MutableState<() -> LayoutCoordinates?>,
            showEarlierLoading as MutableState<() -> Unit>, isPreloading as MutableState<(Offset) -> Unit>,
        )
    }
    j_2.k(pageSetDates, gesture)
}
