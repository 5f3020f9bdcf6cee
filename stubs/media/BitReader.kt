// Stand-in for Media3's ParsableBitArray under an invented name.
package media

/**
 * Unlike Media3, this stub never checks positions against limit.
 */
class BitReader(val data: ByteArray, val limit: Int) {
    private var bitPosition = 0

    fun setPosition(position: Int) {
        bitPosition = position
    }

    fun readBits(count: Int): Int {
        var value = 0
        repeat(count) {
            val bit = (data[bitPosition / 8].toInt() shr (7 - bitPosition % 8)) and 1
            value = (value shl 1) or bit
            bitPosition++
        }
        return value
    }

    fun skipBits(count: Int) {
        bitPosition += count
    }
}
