// Stand-in for Compose foundation's horizontal drag gesture block (R8 short name u0.g0_2), the body that
// detectHorizontalDragGestures runs for each gesture: past the touch slop it calls onDragStart with the
// position, then onHorizontalDrag for each move, and onDragEnd when the pointer lifts or onDragCancel.
package u0

import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.awaitHorizontalTouchSlopOrCancellation
import androidx.compose.foundation.gestures.horizontalDrag
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.positionChange

@Suppress("UNCHECKED_CAST")
class g0_2(
    onDragStart: (Offset) -> Unit,
    onHorizontalDrag: Function2<Any?, Any?, Any?>,
    onDragEnd: Function0<Any?>,
    onDragCancel: Function0<Any?>,
    @Suppress("UNUSED_PARAMETER") continuation: Any?,
) : Function2<Any?, Any?, Any?> by (gesture(onDragStart, onHorizontalDrag, onDragEnd, onDragCancel) as Function2<Any?, Any?, Any?>)

private fun gesture(
    onDragStart: (Offset) -> Unit,
    onHorizontalDrag: Function2<Any?, Any?, Any?>,
    onDragEnd: Function0<Any?>,
    onDragCancel: Function0<Any?>,
): suspend AwaitPointerEventScope.() -> Unit = {
    val down = awaitFirstDown(requireUnconsumed = false)
    var overSlop = 0f
    val drag = awaitHorizontalTouchSlopOrCancellation(down.id) { change, over ->
        change.consume()
        overSlop = over
    }
    if (drag != null) {
        onDragStart(drag.position)
        onHorizontalDrag(drag, overSlop)
        if (horizontalDrag(drag.id) { onHorizontalDrag(it, it.positionChange().x); it.consume() }) onDragEnd() else onDragCancel()
    }
}
