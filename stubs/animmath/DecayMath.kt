// Stand-in for Compose's anchored-draggable target computation under an invented name: the anchor a
// fling settles on, from where the decay would carry the offset and the positional threshold.
package animmath

import animation.DecaySpec
import functions.Mapper
import pager.AnchorSet

object DecayMath {
    @JvmStatic
    fun settledValue(anchors: AnchorSet, offset: Float, velocity: Float, threshold: Mapper, decay: DecaySpec): Any? {
        val current = anchors.closest(offset)
        val projected = decay.targetValue(offset, velocity)
        val currentPosition = anchors.positionOf(current)
        if (projected == currentPosition) {
            return current
        }
        val neighbor = anchors.closest(projected, projected > currentPosition)
        if (neighbor == current) {
            return current
        }
        val distance = Math.abs(anchors.positionOf(neighbor) - currentPosition)
        val limit = Math.abs(threshold.invoke(distance))
        return if (Math.abs(projected - currentPosition) <= limit) current else neighbor
    }
}
