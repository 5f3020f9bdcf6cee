// Stand-in for Kotlin's text helpers under their shrunk name (Td.x_2): `v0` is String.startsWith(prefix,
// ignoreCase).
package Td

object x_2 {
    @JvmStatic
    fun v0(text: String, prefix: String, ignoreCase: Boolean): Boolean = text.startsWith(prefix, ignoreCase)
}
