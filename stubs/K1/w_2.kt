// Stand-in for Compose's PointerInputChange (R8 short name K1.w_2): hands on to the real change; [c] is
// its position (Offset bits), [a] its pointer id, [d] whether it is pressed, a() consumes it.
package K1

import androidx.compose.ui.input.pointer.PointerInputChange

class w_2(@JvmField val real: PointerInputChange) {
    val c: Long
        get() = (real.position.x.toRawBits().toLong() shl 32) or (real.position.y.toRawBits().toLong() and 0xFFFFFFFFL)

    val a: Long get() = real.id.value

    val d: Boolean get() = real.pressed

    fun a() = real.consume()
}
