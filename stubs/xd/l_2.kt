// Stand-in for Kotlin's ByteArray.joinToString in its defaults form (R8 short name xd.l_2.q0; mask 56
// leaves out limit, truncated and transform; a null prefix is none).
package xd

object l_2 {
    @JvmStatic
    fun q0(bytes: ByteArray, separator: CharSequence, prefix: CharSequence?, defaults: Int): String =
        bytes.joinToString(separator, prefix ?: "")
}
