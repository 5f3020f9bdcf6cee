// Stand-in for Kotlin's collection helpers under their shrunk name (`S0` is collectionSizeOrDefault).
package xd

object n {
    /** The size of [iterable] when it is a collection, otherwise [default]. */
    @JvmStatic
    fun S0(iterable: Iterable<*>, default: Int): Int = if (iterable is Collection<*>) iterable.size else default
}
