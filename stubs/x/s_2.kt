// Stand-in for R8's enum-ordinal helper (x.s_2.n): a 1-based state number as its ordinal; and its
// outlined string concatenation (x.s_2.d): prefix, number, suffix; x.s_2.o the state's name.
package x

object s_2 {
    @JvmStatic
    fun n(state: Int): Int = state - 1

    @JvmStatic
    fun d(number: Int, prefix: String, suffix: String): String = prefix + number + suffix

    /** Outlined concatenation: appends the three parts to the builder and gives its text. */
    @JvmStatic
    fun h(builder: StringBuilder, first: Any?, second: Any?, third: Any?): String =
        builder.append(first).append(second).append(third).toString()

    /** The state's name for logs. */
    @JvmStatic
    fun o(state: Int): String = "STATE_" + state
}
