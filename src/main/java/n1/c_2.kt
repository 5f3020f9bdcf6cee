package n1

import androidx.compose.ui.geometry.Offset

/** A day swipe starts (kind 5): its velocity is measured afresh. */
class c_2(@JvmField val tracker: Ac.a_2, @JvmField val kind: Int) : (Offset) -> Unit {
    override fun invoke(start: Offset) {
        tracker.velocity.resetTracking()
    }
}
