// Stand-in for Compose's Size accessors on a packed Size (R8 short name w1.e_2): d width, b height,
// c minDimension.
package w1

object e_2 {
    @JvmStatic
    fun d(size: Long): Float = Float.fromBits((size ushr 32).toInt())

    @JvmStatic
    fun b(size: Long): Float = Float.fromBits(size.toInt())

    @JvmStatic
    fun c(size: Long): Float = minOf(d(size), b(size))
}
