// Stand-in for Compose foundation's drag lambda of a text drag observer (library internals, kind 3):
// hands each drag delta to the observer.
package common

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputChange

class PageHostAction(val host: app.ui.PageHost, val kind: Int) : (PointerInputChange, Offset) -> Unit {
    override fun invoke(change: PointerInputChange, delta: Offset) = host.onDrag(delta)
}
