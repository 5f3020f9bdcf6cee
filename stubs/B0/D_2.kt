// Stand-in for Compose foundation's LazyGridState scroll internals (R8 short name B0.D_2; internal to the
// library): pending scroll [g], result state [e], lookahead result [c], invalidation state [r],
// remeasurement [j], and the callbacks that apply a result.
package B0

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

abstract class D_2(initial: q_2) {
    @JvmField var g: Float = 0f
    @JvmField var b: Boolean = false
    @JvmField var c: q_2? = null
    @JvmField val e: MutableState<q_2> = mutableStateOf(initial)
    @JvmField val r: MutableState<Unit> = mutableStateOf(Unit, androidx.compose.runtime.neverEqualPolicy())
    @JvmField var j: C0.Remeasurement? = null

    abstract fun d(): Boolean

    abstract fun c(): Boolean

    abstract fun f(result: q_2, isLookingAhead: Boolean, visibleItemsStayedTheSame: Boolean)

    abstract fun h(delta: Float, result: q_2)

    fun g(): q_2 = e.value

    companion object {
        /** A grid state restored from its saved first visible item and scroll offset: the real LazyGridState. */
        operator fun invoke(firstVisibleItemIndex: Int, firstVisibleItemScrollOffset: Int) =
            androidx.compose.foundation.lazy.grid.LazyGridState(firstVisibleItemIndex, firstVisibleItemScrollOffset)
    }
}
