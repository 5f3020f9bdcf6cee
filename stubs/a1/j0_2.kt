// Stand-in for Compose's SnapshotMutableIntStateImpl (R8 short name a1.j0_2): hands on to a real
// snapshot state made by mutableIntStateOf; h() reads it, i() writes it.
package a1

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.mutableIntStateOf

open class j0_2(state: MutableIntState) : a0_2, MutableIntState by state {
    constructor(value: Int) : this(mutableIntStateOf(value))

    fun h(): Int = intValue

    fun i(value: Int) {
        intValue = value
    }
}
