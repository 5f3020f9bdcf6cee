// Stand-in for Kotlin's text helpers under their shrunk name (Td.q_2): `K0` is CharSequence.isBlank.
package Td

object q_2 {
    @JvmStatic
    fun K0(text: CharSequence): Boolean = text.isBlank()
}
