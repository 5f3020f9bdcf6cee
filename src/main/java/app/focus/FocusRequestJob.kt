/*
 * Suspends while PebbleUi.bringIntoView runs for the given node, with a FocusCallback built from
 * the bounds.
 */
package app.focus

import callbacks.FocusCallback
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.node.DelegatableNode
import storage.PebbleUi

class FocusRequestJob(
    private val focusTarget: DelegatableNode,
    private val bounds: Rect,
) {
    suspend fun run() {
        PebbleUi.bringIntoView(
            focusTarget,
            FocusCallback(bounds, 19)
        )
    }
}
