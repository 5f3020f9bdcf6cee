// Stand-in for Kotlin stdlib's isBlank under an invented name.
package text

object StringOps {
    @JvmStatic
    fun isBlank(text: CharSequence): Boolean = text.isBlank()
}
