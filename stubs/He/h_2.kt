// Stand-in for Compose's Offset constructor under its shrunk name (R8 He.h_2): `c(x, y)` packs an
// Offset (x bits << 32 | y bits); the field `c` is the muted-microphone icon a merged class keeps once built.
package He

object h_2 {
    @JvmField var c: D1.f_2? = null

    @JvmStatic
    fun c(x: Float, y: Float): Long = (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xFFFFFFFFL)
}
