package app.workout.ui

import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEventPass

// Consumes every change of one gesture, from the first down until no pointer is pressed,
// so nothing underneath receives it.
val consumeGesture: suspend AwaitPointerEventScope.() -> Unit = {
    awaitFirstDown(requireUnconsumed = false).consume()
    do {
        // The final release event is consumed too, before the loop ends.
        val event = awaitPointerEvent(PointerEventPass.Main)
        event.changes.forEach { it.consume() }
    } while (event.changes.any { it.pressed })
}
