package android.support.v4.media.session

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close

/**
 * Small text helpers shared by the voice code; merged with it, a byte writer for index values
 * (Z a number, X a double, a0 a string, W bytes), two file-store helpers (H, h) and the
 * material icon getter s (Filled.Close).
 */
class b_2 {
    val out = java.io.ByteArrayOutputStream()

    fun Z(value: Long) {
        java.io.DataOutputStream(out).writeLong(value)
    }

    fun X(value: Double) {
        java.io.DataOutputStream(out).writeDouble(value)
    }

    fun a0(value: String) {
        out.write(value.toByteArray(Charsets.UTF_8))
    }

    fun W(value: ByteArray) {
        out.write(value)
    }

    companion object {
        /**
         * Joins two pieces of text with one space. An empty piece adds nothing, so
         * `P("", "hi")` is "hi" and `P("hi", "there")` is "hi there".
         */
        @JvmStatic
        fun P(first: String, second: String): String = when {
            first.isEmpty() -> second
            second.isEmpty() -> first
            else -> "$first $second"
        }

        /** Material icons' Filled.Close (an icon getter merged into this class), as the icon type of compiled-form code. */
        @JvmStatic
        fun s(): D1.f_2 = D1.f_2(Icons.Filled.Close)

        /** A storage path without its leading and trailing slashes; null stays null. */
        @JvmStatic
        fun H(path: String?): String? = path?.trim('/')

        /** The error for a file that could not be read or written, telling what the file allows. */
        @JvmStatic
        fun h(file: java.io.File, cause: java.io.IOException): java.io.IOException =
            java.io.IOException(
                "Unable to use ${file.absolutePath}: exists=${file.exists()}, isFile=${file.isFile}, " +
                    "canRead=${file.canRead()}, canWrite=${file.canWrite()}",
                cause,
            )
    }
}
