package app.drag

import androidx.compose.ui.input.pointer.util.VelocityTracker

/** What a drag gesture keeps between its callbacks: the velocity samples of the pointer. */
class DragTracker {
    val velocityTracker = VelocityTracker()
}
