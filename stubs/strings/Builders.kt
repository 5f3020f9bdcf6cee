// Stand-in for an R8-outlined string helper: appends an int and a suffix, then builds the string.
package strings

object Builders {
    @JvmStatic
    fun appendIntAndClose(builder: StringBuilder, value: Int, suffix: String): String =
        builder.append(value).append(suffix).toString()
}
