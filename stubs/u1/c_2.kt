// Stand-in for Compose's CacheDrawScope (R8 short name u1.c_2): hands on to the real scope; `a` its cache
// parameters (d() the size packed as width bits << 32 | height bits), a(block) onDrawWithContent with the
// content draw scope handed to the block as a z1.c_2.
package u1

import androidx.compose.ui.draw.CacheDrawScope
import androidx.compose.ui.draw.DrawResult

class c_2(@JvmField val real: CacheDrawScope) {
    class Params(private val scope: CacheDrawScope) {
        fun d(): Long {
            val size = scope.size
            return (size.width.toRawBits().toLong() shl 32) or (size.height.toRawBits().toLong() and 0xFFFFFFFFL)
        }
    }

    @JvmField val a = Params(real)

    fun a(block: (Any?) -> Any?): DrawResult = real.onDrawWithContent { block(z1.c_2(this)) }
}
