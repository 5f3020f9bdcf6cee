// Stand-in for Kotlin's MapsKt under its shrunk name: i0 is mapOf(pair).
package xd

object z_2 {
    @JvmStatic
    fun i0(pair: wd.k_2<*, *>): Map<Any?, Any?> = mapOf(pair.a to pair.b)
}
