// Stand-in for Compose's Size constructor under its shrunk name (R8 Ta.a_2): `c` packs a Size
// (width bits << 32 | height bits); `o` is the phone icon a merged class keeps once built.
package Ta

object a_2 {
    @JvmField var o: D1.f_2? = null

    @JvmStatic
    fun c(width: Float, height: Float): Long =
        (width.toRawBits().toLong() shl 32) or (height.toRawBits().toLong() and 0xFFFFFFFFL)
}
