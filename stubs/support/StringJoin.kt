// Stand-in for an R8-outlined string concatenation helper under an invented name.
package support

object StringJoin {
    @JvmStatic
    fun append(text: String, suffix: String): String = text + suffix
}
