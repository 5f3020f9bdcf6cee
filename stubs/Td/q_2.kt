// Stand-in for Kotlin's text functions under their shrunk name (R8 Td.q_2): `K0` is isBlank.
package Td

object q_2 {
    @JvmStatic
    fun K0(text: CharSequence): Boolean = text.isBlank()
}
