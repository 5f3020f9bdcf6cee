// Stand-in for Compose foundation's LazyListState scroll internals (R8 short name A0.M_2; internal to the
// library): the pending scroll [h], the measure result state [f], the lookahead result [c], the
// placement invalidation state [w], the remeasurement [l], and the callbacks that apply a result.
package A0

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

abstract class M_2(initial: y_2) {
    @JvmField var h: Float = 0f
    @JvmField var d: Boolean = false
    @JvmField var b: Boolean = false
    @JvmField var c: y_2? = null
    @JvmField val f: MutableState<y_2> = mutableStateOf(initial)
    @JvmField val w: MutableState<Unit> = mutableStateOf(Unit, androidx.compose.runtime.neverEqualPolicy())
    @JvmField var l: C0.Remeasurement? = null

    /** Whether the list can scroll backward. */
    abstract fun d(): Boolean

    /** Whether the list can scroll forward. */
    abstract fun c(): Boolean

    /** Applies a measure result. */
    abstract fun g(result: y_2, isLookingAhead: Boolean, visibleItemsStayedTheSame: Boolean)

    /** Notifies the prefetcher of a consumed [delta] with the [result] it produced. */
    abstract fun i(delta: Float, result: y_2)

    /** The current measure result. */
    fun h(): y_2 = f.value

    companion object {
        /** A list state restored from its saved first visible item and scroll offset: the real LazyListState. */
        operator fun invoke(firstVisibleItemIndex: Int, firstVisibleItemScrollOffset: Int) =
            androidx.compose.foundation.lazy.LazyListState(firstVisibleItemIndex, firstVisibleItemScrollOffset)
    }
}
