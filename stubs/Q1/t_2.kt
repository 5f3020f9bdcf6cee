// Stand-in for Compose UI's NodeCoordinator internals (R8 short name Q1.t_2; internal to the library):
// whether its tail node is attached ([C0].X) and its origin in the root, packed as Offset bits;
// U(offset) maps a local offset to the root.
package Q1

class t_2(@JvmField var originInRoot: Long) {
    @JvmField val C0: t1.f_2.Attached = t1.f_2.Attached(false)

    fun U(offset: Long): Long {
        val x = Float.fromBits((originInRoot shr 32).toInt()) + Float.fromBits((offset shr 32).toInt())
        val y = Float.fromBits((originInRoot and 0xFFFFFFFFL).toInt()) + Float.fromBits((offset and 0xFFFFFFFFL).toInt())
        return (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xFFFFFFFFL)
    }
}
