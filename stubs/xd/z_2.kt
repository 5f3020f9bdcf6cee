// Stand-in for Kotlin's map builders under their shrunk name (R8 xd.z_2): `k0` is mutableMapOf.
package xd

object z_2 {
    @JvmStatic
    fun k0(vararg pairs: Pair<Any?, Any?>): MutableMap<Any?, Any?> = mutableMapOf(*pairs)
}
