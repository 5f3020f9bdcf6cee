package app.workout.ui

import androidx.compose.ui.input.pointer.PointerInputScope
import app.util.ValueConverter
import app.scroll.detectGestures

// Pointer-input block: runs the gesture detector with a ValueConverter(15) callback.
internal suspend fun resetStateCoroutine(pointerScope: PointerInputScope) {
    val converter = ValueConverter(15)
    pointerScope.detectGestures(null, null, converter)
}
