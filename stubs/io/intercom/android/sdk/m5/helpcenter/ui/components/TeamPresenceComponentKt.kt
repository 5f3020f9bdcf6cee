// Stand-in for the Intercom SDK's team presence component (not served): `b` draws its cached background in
// the given packed colour behind the content, `a` gives a modifier that background.
package io.intercom.android.sdk.m5.helpcenter.ui.components

import androidx.compose.foundation.background

object TeamPresenceComponentKt {
    @JvmStatic
    fun b(color: Long, scope: u1.c_2): Any? = scope.real.onDrawBehind { drawRect(x1.r_2.real(color)) }

    @JvmStatic
    fun a(color: Long, modifier: q1.q_2): Any? = q1.q_2.of(q1.q_2.real(modifier).background(x1.r_2.real(color)))
}
