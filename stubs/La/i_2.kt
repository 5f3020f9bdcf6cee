// Stand-in for an R8 outlined hash step under its shrunk name: adds a string's hash, then multiplies.
package La

object i_2 {
    @JvmStatic
    fun u(hash: Int, multiplier: Int, value: String?): Int = (hash + (value?.hashCode() ?: 0)) * multiplier
}
