/*
 * Consumes the first down of every gesture, even one already consumed.
 */
package app.workout.ui

import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.ui.input.pointer.PointerInputScope

internal suspend fun PointerInputScope.ScrollAwaitLambda() {
    awaitEachGesture {
        awaitFirstDown(requireUnconsumed = false).consume()
    }
}
