package Ac

import androidx.compose.ui.input.pointer.util.VelocityTracker

/** The velocity of a day swipe (kind 21), shared by its drag callbacks. */
class a_2(@JvmField val kind: Int) {
    @JvmField val velocity = VelocityTracker()
}
