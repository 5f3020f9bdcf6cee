// Stand-in for an R8 outlined hash step under its shrunk name: adds a value's hash, then multiplies.
package A0

object u_2 {
    @JvmStatic
    fun d(hash: Int, multiplier: Int, value: Any?): Int = (hash + (value?.hashCode() ?: 0)) * multiplier
}
