// Stand-in for the Intercom SDK's survey text block (not served): `g` draws the block's background colour
// over the whole draw area.
package io.intercom.android.sdk.survey.block

object TextBlockKt {
    @JvmStatic
    fun g(color: Long, scope: z1.e_2): Any? {
        scope.real.drawRect(x1.r_2.real(color))
        return Unit
    }
}
