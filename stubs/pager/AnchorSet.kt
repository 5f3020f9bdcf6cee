// Stand-in for Compose's DraggableAnchors under an invented name: the position of each anchor value.
package pager

class AnchorSet(private val positions: Map<Any?, Float>) {
    /** The anchor's position, NaN if [value] is no anchor. */
    fun positionOf(value: Any?): Float = positions[value] ?: Float.NaN

    /** The anchor closest to [position]; with [forward] only anchors at or after (true) or before (false) it. */
    fun closest(position: Float, forward: Boolean? = null): Any? {
        var best: Any? = null
        var bestDistance = Float.POSITIVE_INFINITY
        for ((value, anchor) in positions) {
            if (forward == true && anchor < position || forward == false && anchor > position) {
                continue
            }
            val distance = Math.abs(anchor - position)
            if (distance < bestDistance) {
                best = value
                bestDistance = distance
            }
        }
        return best ?: if (forward != null) closest(position, null) else null
    }
}
