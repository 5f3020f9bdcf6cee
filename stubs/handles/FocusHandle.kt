// Stand-in for Compose UI's pinnable container as a focused node holds it (library internals, under the
// name the code uses): activate() pins the item in its container, dispose() releases that pin.
package handles

import androidx.compose.ui.layout.PinnableContainer

class FocusHandle(private val container: PinnableContainer) {
    private var pinned: PinnableContainer.PinnedHandle? = null

    fun activate() {
        pinned = container.pin()
    }

    fun dispose() {
        pinned?.release()
        pinned = null
    }
}
