// Stand-in for Kotlin's Charsets under an invented name.
package strings

object CharsetHolder {
    @JvmField
    val DEFAULT: java.nio.charset.Charset = Charsets.UTF_8
}
