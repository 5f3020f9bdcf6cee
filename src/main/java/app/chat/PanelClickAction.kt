package app.chat

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.runtime.MutableState

/**
 * The panel's click actions ([kind] as the screens pass it): 22 copies the full text to the
 * clipboard and marks it copied, 23 ends a drag (the tracker's horizontal velocity goes into the state,
 * and the animating flag is set), 24 closes the move menu and moves the item to the target folder.
 */
class PanelClickAction(private val kind: Int, private val first: Any?, private val second: Any?, private val third: Any?) : () -> Any? {
    override fun invoke(): Any? {
        when (kind) {
            22 -> {
                (first as R1.h0_2).real.setText(AnnotatedString(second as String))
                (third as MutableState<Any?>).value = true
            }
            23 -> {
                val velocity = (first as app.drag.DragTracker).velocityTracker.calculateVelocity()
                (second as androidx.compose.runtime.MutableFloatState).floatValue = velocity.x
                @Suppress("UNCHECKED_CAST")
                (third as androidx.compose.runtime.MutableState<Boolean>).value = true
            }
            else -> {
                (first as (() -> Any?)).invoke()
                (second as ((Any?) -> Any?)).invoke(third)
            }
        }
        return Unit
    }
}
