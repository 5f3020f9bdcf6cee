package app.workout.ui

import androidx.compose.ui.input.pointer.util.VelocityTracker

/** The velocity of a day swipe (kind 21), shared by its drag callbacks. */
class SwipeVelocity(@JvmField val kind: Int) {
    @JvmField val velocity = VelocityTracker()
}
