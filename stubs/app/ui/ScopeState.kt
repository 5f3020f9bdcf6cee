// Stand-in for Compose foundation's drag-start lambda of a text drag observer (library internals, kind 0):
// hands the start point to the observer.
package app.ui

import androidx.compose.ui.geometry.Offset

class ScopeState(val host: PageHost, val kind: Int) : (Offset) -> Unit {
    override fun invoke(startPoint: Offset) = host.onStart(startPoint)
}
