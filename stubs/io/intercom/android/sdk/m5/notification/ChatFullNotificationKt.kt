// Stand-in for the Intercom SDK's chat notification state setter (not served here): `e` stores the
// given flag into the state.
package io.intercom.android.sdk.m5.notification

object ChatFullNotificationKt {
    @JvmStatic
    fun e(state: a1.c0_2, value: Boolean): Any? {
        state.value = value
        return Unit
    }
}
