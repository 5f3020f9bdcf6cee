// Stand-in for Firebase Auth's string concatenation helper under an invented name.
package strings

object Joiner {
    @JvmStatic
    fun join(prefix: String, value: String?): String = prefix + value
}
