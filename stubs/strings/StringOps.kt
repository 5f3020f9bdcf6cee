// Stand-in for Kotlin stdlib string helpers under invented names: split, startsWith, endsWith,
// toIntOrNull.
package strings

object StringOps {
    /** split(delimiters) with the compiler's default-argument mask (6 = ignoreCase and limit default). */
    @JvmStatic
    fun split(text: CharSequence, delimiters: Array<String>, mask: Int): List<String> = text.split(*delimiters)
}

object StringPredicates {
    @JvmStatic
    fun startsWith(text: String, prefix: String, ignoreCase: Boolean): Boolean = text.startsWith(prefix, ignoreCase)

    @JvmStatic
    fun endsWith(text: String, suffix: String, ignoreCase: Boolean): Boolean = text.endsWith(suffix, ignoreCase)

    @JvmStatic
    fun toIntOrNull(text: String): Int? = text.toIntOrNull()
}
