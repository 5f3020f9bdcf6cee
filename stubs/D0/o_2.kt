// Stand-in for Compose foundation's LazyStaggeredGridMeasureResult (R8 short name D0.o_2; library
// internals): d(delta, updateAnimations) is the result shifted by [delta] pixels, or null.
package D0

class o_2(private val shift: (Int, Boolean) -> o_2?) {
    fun d(delta: Int, updateAnimations: Boolean): o_2? = shift(delta, updateAnimations)
}
