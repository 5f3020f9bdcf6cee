// Stand-in for Compose's SnapshotMutableStateImpl (R8 short name a1.m0_2): hands on to a real
// snapshot state made by mutableStateOf.
package a1

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

class m0_2(state: MutableState<Any?>) : c0_2, MutableState<Any?> by state {
    constructor(value: Any?) : this(mutableStateOf(value))
}
