package com.google.android.gms.internal.play_billing

/** Media integrity check run before an outbox upload; [x] copies a stream. */
object p0_2 {
    /** Copies [input] to [output] and returns the number of bytes copied. */
    @JvmStatic
    fun x(input: java.io.InputStream, output: java.io.OutputStream): Long = input.copyTo(output)

    /**
     * Returns what is wrong with the media file [name] holding [bytes], or null when it looks
     * sound: it must not be empty, and a known image or audio extension must match the file's
     * leading bytes.
     */
    @JvmStatic
    fun Z(name: String, bytes: ByteArray): String? {
        if (bytes.isEmpty()) return "$name is empty"
        fun startsWith(offset: Int, vararg signature: Int) =
            bytes.size >= offset + signature.size && signature.indices.all { (bytes[offset + it].toInt() and 0xff) == signature[it] }
        val ok = when (name.substringAfterLast('.', "").lowercase()) {
            "jpg", "jpeg" -> startsWith(0, 0xff, 0xd8, 0xff)
            "png" -> startsWith(0, 0x89, 0x50, 0x4e, 0x47)
            "gif" -> startsWith(0, 0x47, 0x49, 0x46)
            "m4a", "mp4", "heic" -> startsWith(4, 0x66, 0x74, 0x79, 0x70)
            "wav" -> startsWith(0, 0x52, 0x49, 0x46, 0x46)
            else -> true
        }
        return if (ok) null else "$name does not hold the data its extension names"
    }
}
