// Stand-in for Compose foundation's LazyListMeasureResult (R8 short name A0.y_2; library internals):
// d(delta, updateAnimations) is the result shifted by [delta] pixels without a remeasure, or null when
// it cannot be shifted; the shift is supplied by whoever builds the result.
package A0

class y_2(private val shift: (Int, Boolean) -> y_2?) {
    fun d(delta: Int, updateAnimations: Boolean): y_2? = shift(delta, updateAnimations)
}
