// Stand-in for an R8-outlined string join: the two parts in order.
package strings

object ErrorMessages {
    @JvmStatic
    fun concat(first: String, second: String): String = first + second
}
