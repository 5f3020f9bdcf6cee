package app.audio

import java.io.ByteArrayOutputStream
import java.io.File
import java.nio.ByteBuffer
import java.nio.ByteOrder

/**
 * Collects 16 kHz mono PCM samples as little-endian bytes, up to [maxSeconds] of audio, and writes
 * them out as a WAV file. At 16 bits a second of audio is 32000 bytes.
 */
class PcmEncoder(maxSeconds: Int, private val bitsPerSample: Int) {
    val output = ByteArrayOutputStream()
    val limit = maxSeconds * SAMPLE_RATE * bitsPerSample / 8

    /** Appends the first [count] samples, as far as the limit allows, and returns the bytes taken. */
    fun encode(samples: ShortArray, count: Int): ByteArray {
        val room = (limit - output.size()) / 2
        val taken = minOf(count, room).coerceAtLeast(0)
        val bytes = ByteBuffer.allocate(taken * 2).order(ByteOrder.LITTLE_ENDIAN)
        for (i in 0 until taken) bytes.putShort(samples[i])
        output.write(bytes.array())
        return bytes.array()
    }

    fun writeTo(file: File) {
        val data = output.toByteArray()
        val byteRate = SAMPLE_RATE * bitsPerSample / 8
        val header = ByteBuffer.allocate(44).order(ByteOrder.LITTLE_ENDIAN).apply {
            put("RIFF".toByteArray()); putInt(36 + data.size); put("WAVE".toByteArray())
            put("fmt ".toByteArray()); putInt(16); putShort(1); putShort(1)
            putInt(SAMPLE_RATE); putInt(byteRate); putShort((bitsPerSample / 8).toShort()); putShort(bitsPerSample.toShort())
            put("data".toByteArray()); putInt(data.size)
        }
        file.outputStream().use { it.write(header.array()); it.write(data) }
    }

    companion object {
        const val SAMPLE_RATE = 16_000
    }
}
