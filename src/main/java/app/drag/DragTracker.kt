package app.drag

import androidx.compose.ui.input.pointer.util.VelocityTracker

/** What one drag gesture collects: the velocity samples of the pointer. */
class DragTracker {
    val velocityTracker = VelocityTracker()
}
