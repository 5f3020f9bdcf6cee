// Stand-in for Media3's TtmlStyle (R8 short name R4.g_2; the real class is package-private): a style
// that can be chained with others; chain keeps the styles it was given, in order.
package R4

class g_2 {
    @JvmField
    val chained: MutableList<g_2> = ArrayList()

    fun a(other: g_2?): g_2 {
        if (other != null) chained.add(other)
        return this
    }
}
