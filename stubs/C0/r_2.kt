// Stand-in for Compose foundation's ObservableScopeInvalidator (R8 short name C0.r_2): invalidating
// writes Unit into the state the placement scope reads, as the library does.
package C0

import androidx.compose.runtime.MutableState

object r_2 {
    @JvmStatic
    fun o(state: MutableState<Unit>) {
        state.value = Unit
    }
}
