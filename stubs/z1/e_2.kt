// Stand-in for Compose's DrawScope (R8 short name z1.e_2): hands on to the real scope; l0() is its draw
// context ([Context.c] the canvas), d() its size packed as width bits << 32 | height bits.
package z1

import androidx.compose.ui.graphics.drawscope.DrawContext
import androidx.compose.ui.graphics.drawscope.DrawScope

class e_2(@JvmField val real: DrawScope) {
    class Context(@JvmField val real: DrawContext) {
        fun c(): x1.p_2 = x1.p_2(real.canvas)
    }

    fun l0(): Context = Context(real.drawContext)

    fun d(): Long {
        val size = real.size
        return (size.width.toRawBits().toLong() shl 32) or (size.height.toRawBits().toLong() and 0xFFFFFFFFL)
    }
}
