// Stand-in for a compiled-form lambda of Compose foundation's text field (R8 short name T0.r0_2; library
// internals): kind 0 stores the magnifier's new size, in pixels of the density, in the size state.
package T0

import androidx.compose.ui.unit.DpSize
import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.IntSize

class r0_2(private val density: androidx.compose.ui.unit.Density, private val size: MutableState<Any?>, private val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(value: Any?): Any? {
        val dp = value as DpSize
        val pixels = with(density) { IntSize(dp.width.roundToPx(), dp.height.roundToPx()) }
        size.value = n2.l_2((pixels.width.toLong() shl 32) or (pixels.height.toLong() and 0xFFFFFFFFL))
        return Unit
    }
}
