// Stand-in for Compose's Path (R8 short name x1.j_2): a() makes a real path; i moveTo, h lineTo, e close.
package x1

import androidx.compose.ui.graphics.Path

class j_2(@JvmField val real: Path) {
    fun i(x: Float, y: Float) = real.moveTo(x, y)

    fun h(x: Float, y: Float) = real.lineTo(x, y)

    fun e() = real.close()

    companion object {
        @JvmStatic
        fun a(): j_2 = j_2(Path())
    }
}
