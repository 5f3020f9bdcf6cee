// Stand-in for Compose UI's focus tree helpers (library internals, under the name the code uses):
// findActive gives the host that holds the focused node (null when focus is elsewhere), boundsOf that
// node's rectangle in the host, as the host view reports it.
package focuscore

import android.view.View
import androidx.compose.ui.geometry.Rect

object FocusNodes {
    @JvmStatic
    fun findActive(root: View): View? = root.takeIf { it.hasFocus() }

    @JvmStatic
    fun boundsOf(node: View): Rect {
        val rect = android.graphics.Rect()
        node.getFocusedRect(rect)
        return Rect(rect.left.toFloat(), rect.top.toFloat(), rect.right.toFloat(), rect.bottom.toFloat())
    }
}
