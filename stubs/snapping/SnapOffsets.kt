// Stand-in for Compose's SnapLayoutInfoProvider under an invented name.
package snapping

interface SnapOffsets {
    fun approachOffset(velocity: Float, decayOffset: Float): Float

    fun snapOffset(velocity: Float): Float
}
