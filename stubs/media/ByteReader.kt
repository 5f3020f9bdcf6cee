// Stand-in for Media3's ParsableByteArray under an invented name.
package media

/**
 * Unlike Media3, skipBytes here allows positions past the end.
 */
class ByteReader(val data: ByteArray) {
    var position = 0
        private set

    fun readUnsignedByte(): Int = data[position++].toInt() and 0xFF

    fun skipBytes(count: Int) {
        position += count
    }

    fun bytesLeft(): Int = data.size - position

    fun readBytes(target: ByteArray, offset: Int, length: Int) {
        System.arraycopy(data, position, target, offset, length)
        position += length
    }
}
