// Stand-in for Kotlin's text helpers under their shrunk name (Td.q_2): `K0` is CharSequence.isBlank,
// `i1` String.take, `l1` String.trim(chars), `d1` String.substringAfterLast(char, missing).
package Td

object q_2 {
    @JvmStatic
    fun K0(text: CharSequence): Boolean = text.isBlank()

    @JvmStatic
    fun i1(count: Int, text: String): String = text.take(count)

    @JvmStatic
    fun l1(text: String, char: Char): String = text.trim(char)

    @JvmStatic
    fun d1(delimiter: Char, text: String, missingDelimiterValue: String): String = text.substringAfterLast(delimiter, missingDelimiterValue)
}
