// Stand-in for Compose UI's bringIntoView on a node (library internals, under the name the code uses):
// hands on to the real bringIntoView with the rectangle the provider gives.
package storage

import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.node.DelegatableNode
import androidx.compose.ui.relocation.bringIntoView

object PebbleUi {
    @JvmStatic
    suspend fun bringIntoView(node: DelegatableNode, rectProvider: () -> Rect?) = node.bringIntoView(rectProvider)
}
