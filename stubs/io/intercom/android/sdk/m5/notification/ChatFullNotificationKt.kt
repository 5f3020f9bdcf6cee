// Stand-in for the Intercom SDK's chat notification state setter (not served here): `e` stores the
// given flag into the state.
package io.intercom.android.sdk.m5.notification

import androidx.compose.runtime.MutableState

object ChatFullNotificationKt {
    @JvmStatic
    fun e(state: MutableState<Any?>, value: Boolean): Any? {
        state.value = value
        return Unit
    }
}
