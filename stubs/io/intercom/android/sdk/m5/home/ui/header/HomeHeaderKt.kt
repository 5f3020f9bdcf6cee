// Stand-in for the Intercom SDK's home header state setters (not served here): `g` and `e` store the
// given flag into the state.
package io.intercom.android.sdk.m5.home.ui.header

object HomeHeaderKt {
    @JvmStatic
    fun g(state: a1.c0_2, value: Boolean): Any? {
        state.value = value
        return Unit
    }

    @JvmStatic
    fun e(state: a1.c0_2, value: Boolean): Any? {
        state.value = value
        return Unit
    }
}
