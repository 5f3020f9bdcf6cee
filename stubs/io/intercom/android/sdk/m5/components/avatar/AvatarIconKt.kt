// Stand-in for the Intercom SDK's avatar icon (not served): `h` draws the avatar's background colour over
// the whole draw area.
package io.intercom.android.sdk.m5.components.avatar

object AvatarIconKt {
    @JvmStatic
    fun h(color: Long, scope: z1.e_2): Any? {
        scope.real.drawRect(x1.r_2.real(color))
        return Unit
    }
}
