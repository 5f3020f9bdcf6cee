// Stand-in for Compose's SnapshotMutableFloatStateImpl (R8 short name a1.i0_2): hands on to a real
// snapshot state made by mutableFloatStateOf; h() reads it, i() writes it.
package a1

import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.mutableFloatStateOf

open class i0_2(state: MutableFloatState) : MutableFloatState by state {
    constructor(value: Float) : this(mutableFloatStateOf(value))

    fun h(): Float = floatValue

    fun i(value: Float) {
        floatValue = value
    }
}
