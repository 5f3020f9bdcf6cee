// Stand-in for Compose foundation's LazyGridMeasureResult (R8 short name B0.q_2; library internals):
// d(delta, updateAnimations) is the result shifted by [delta] pixels, or null when it cannot be shifted.
package B0

class q_2(private val shift: (Int, Boolean) -> q_2?) {
    fun d(delta: Int, updateAnimations: Boolean): q_2? = shift(delta, updateAnimations)
}
