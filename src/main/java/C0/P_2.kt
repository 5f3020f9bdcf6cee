package C0

import app.chat.ComposeScreens

/**
 * Recomposes labeledValue, sectionHeader with the arguments it was called with (by kind); kind 27 is a
 * horizontal drag's step: it records the pointer in the drag tracker and moves the offset by the drag.
 */
class P_2(@JvmField val f0: Any?, @JvmField val f1: Any?, @JvmField val changed: Int, @JvmField val kind: Int) : (Any?, Any?) -> Any? {
    constructor(kind: Int, f0: Any?, f1: Any?) : this(f0, f1, 0, kind)

    override fun invoke(c: Any?, flags: Any?): Any? {
        if (kind == 27) {
            val change = c as androidx.compose.ui.input.pointer.PointerInputChange
            (f0 as app.drag.DragTracker).velocityTracker.addPosition(change.uptimeMillis, change.position)
            val offset = f1 as androidx.compose.runtime.MutableFloatState
            offset.floatValue += flags as Float
            return Unit
        }
        val composer = c as a1.k_2
        when (kind) {
            29 -> ComposeScreens.sectionHeader(f0 as String, f1 as k1.f_2, composer, a1.q_2.H(changed or 1))
            28 -> ComposeScreens.labeledValue(f0 as String, f1 as String, composer, a1.q_2.H(changed or 1))
        }
        return Unit
    }
}
