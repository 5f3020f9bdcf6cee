// Stand-in for Compose's unit helpers under their shrunk name (R8 D2.e_2): `b` packs a CornerRadius
// (x bits << 32 | y bits) of one radius, `f0` packs a TextUnit of the given unit type.
package D2

object e_2 {
    @JvmStatic
    fun b(radius: Float): Long = (radius.toRawBits().toLong() shl 32) or (radius.toRawBits().toLong() and 0xFFFFFFFFL)

    @JvmStatic
    fun f0(value: Float, type: Long): Long = type or (value.toRawBits().toLong() and 0xFFFFFFFFL)
}
