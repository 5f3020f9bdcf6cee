// Stand-in for Kotlin's collection builders under their shrunk name (`u0` is listOf).
package Vb

object c_2 {
    @JvmStatic
    fun <T> u0(vararg elements: T): List<T> = listOf(*elements)
}
