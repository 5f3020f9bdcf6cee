// Stand-in for Compose's SnapshotMutableLongStateImpl (R8 short name a1.k0_2): hands on to a real
// snapshot state made by mutableLongStateOf; h() reads it, i() writes it.
package a1

import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.mutableLongStateOf

open class k0_2(state: MutableLongState) : b0_2, MutableLongState by state {
    constructor(value: Long) : this(mutableLongStateOf(value))

    fun h(): Long = longValue

    fun i(value: Long) {
        longValue = value
    }
}
