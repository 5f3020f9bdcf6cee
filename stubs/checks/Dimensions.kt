// Stand-in for an R8-outlined check of a named image dimension: a dimension must be a number.
package checks

object Dimensions {
    @JvmStatic
    fun check(name: String, value: Float) {
        if (value.isNaN()) throw IllegalArgumentException("$name is not a number")
    }
}
