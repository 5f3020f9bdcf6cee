/*
 * Wraps DelayedSnapTask in a suspend AwaitPointerEventScope block and passes that block, with the
 * PointerInputScope, to j_2.k.
 */
package app.workout.ui

import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.layout.LayoutCoordinates
import u0.j_2

/**
 * The four MutableState<Any?> values are passed unchanged into DelayedSnapTask.
 */
private suspend fun CalendarLoader(
    pageSetDates: PointerInputScope,
    loadGeneration: MutableState<Any?>,
    appendMode: MutableState<Any?>,
    showEarlierLoading: MutableState<Any?>,
    isPreloading: MutableState<Any?>
) {
    // These casts are erased generic casts, so they never fail here; a state holding the wrong
    // kind of value fails only when DelayedSnapTask uses it.
    @Suppress("UNCHECKED_CAST")
    val gesture: suspend AwaitPointerEventScope.() -> Unit = {
        DelayedSnapTask(
            loadGeneration as MutableState<(Offset) -> Unit>, appendMode as MutableState<() -> LayoutCoordinates?>,
            showEarlierLoading as MutableState<() -> Unit>, isPreloading as MutableState<(Offset) -> Unit>,
        )
    }
    j_2.k(pageSetDates, gesture)
}
