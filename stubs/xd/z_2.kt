// Stand-in for Kotlin's MapsKt under its shrunk name: i0 is mapOf(pair), j0 mapOf(vararg pairs).
package xd

object z_2 {
    @JvmStatic
    fun i0(pair: wd.k_2<*, *>): Map<Any?, Any?> = mapOf(pair.a to pair.b)

    @JvmStatic
    fun j0(pairs: Array<wd.k_2<*, *>>): Map<Any?, Any?> = mapOf(*pairs.map { it.a to it.b }.toTypedArray())
}
