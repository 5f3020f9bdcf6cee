// Stand-in for an R8-outlined string concatenation helper under an invented name.
package text

object ErrorMessages {
    @JvmStatic
    fun concat(first: String, middle: String?, last: String): String = first + middle + last
}
