// Stand-in for Compose foundation's LazyStaggeredGridState scroll internals (R8 short name D0.z_2;
// internal to the library): pending scroll [o], result state [d], lookahead result [b], invalidation
// state [u], remeasurement [h], and the callbacks that apply a result.
package D0

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

abstract class z_2(initial: o_2) {
    @JvmField var o: Float = 0f
    @JvmField var a: Boolean = false
    @JvmField var b: o_2? = null
    @JvmField val d: androidx.compose.runtime.MutableState<Any?> = androidx.compose.runtime.mutableStateOf(initial)
    @JvmField val u: MutableState<Unit> = mutableStateOf(Unit, androidx.compose.runtime.neverEqualPolicy())
    @JvmField var h: C0.Remeasurement? = null

    abstract fun d(): Boolean

    abstract fun c(): Boolean

    abstract fun f(result: o_2, isLookingAhead: Boolean, visibleItemsStayedTheSame: Boolean)

    abstract fun h(delta: Float, result: o_2)

    companion object {
        /** A staggered grid state restored from its saved first items and offsets, through the real state's saver. */
        operator fun invoke(firstVisibleItems: IntArray, firstVisibleOffsets: IntArray) =
            androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridState.Saver.restore(listOf(firstVisibleItems, firstVisibleOffsets))
    }
}
