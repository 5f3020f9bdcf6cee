// Stand-in for R8 outlined helpers under their shrunk name: `d` adds a value's hash, then multiplies;
// `j` is an outlined three-part string concatenation.
package A0

object u_2 {
    @JvmStatic
    fun d(hash: Int, multiplier: Int, value: Any?): Int = (hash + (value?.hashCode() ?: 0)) * multiplier

    @JvmStatic
    fun j(first: String, second: String, third: String): String = first + second + third
}
