// Stand-in for the Intercom SDK's home header state setters (not served here): `g` and `e` store the
// given flag into the state.
package io.intercom.android.sdk.m5.home.ui.header

import androidx.compose.runtime.MutableState

object HomeHeaderKt {
    @JvmStatic
    fun g(state: MutableState<Any?>, value: Boolean): Any? {
        state.value = value
        return Unit
    }

    @JvmStatic
    fun e(state: MutableState<Any?>, value: Boolean): Any? {
        state.value = value
        return Unit
    }
}
