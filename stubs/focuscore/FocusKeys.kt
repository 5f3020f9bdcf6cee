// Stand-in for Compose UI's interop focus helpers (library internals, under the name the code uses):
// toAndroidDirection maps a focus direction to View's (null for enter and exit), requestFocus moves
// Android focus into a view from that direction and previously focused rectangle.
package focuscore

import android.view.FocusFinder
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.focus.FocusDirection

object FocusKeys {
    @JvmStatic
    fun toAndroidDirection(direction: FocusDirection): Int? = when (direction) {
        FocusDirection.Up -> View.FOCUS_UP
        FocusDirection.Down -> View.FOCUS_DOWN
        FocusDirection.Left -> View.FOCUS_LEFT
        FocusDirection.Right -> View.FOCUS_RIGHT
        FocusDirection.Next -> View.FOCUS_FORWARD
        FocusDirection.Previous -> View.FOCUS_BACKWARD
        else -> null
    }

    @JvmStatic
    fun requestFocus(view: View, direction: Int?, rect: android.graphics.Rect?): Boolean = when {
        direction == null -> view.requestFocus()
        view !is ViewGroup -> view.requestFocus(direction, rect)
        view.isFocused -> true
        view.isFocusable && !view.hasFocus() -> view.requestFocus(direction, rect)
        rect != null -> FocusFinder.getInstance().findNextFocusFromRect(view, rect, direction)
            ?.requestFocus(direction, rect) ?: view.requestFocus(direction, rect)
        else -> {
            val focused = if (view.hasFocus()) view.findFocus() else null
            FocusFinder.getInstance().findNextFocus(view, focused, direction)?.requestFocus(direction)
                ?: view.requestFocus(direction)
        }
    }
}
