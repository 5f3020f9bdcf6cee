// Stand-in for Compose FlowLayout's measured line under an invented name: each item's size is
// packed as two 32-bit halves (high = cross axis, low = main axis).
package measure

class PackedSizes(private val values: LongArray) {
    fun count(): Int = values.size
    fun packedSize(index: Int): Long = values[index]
}

class MeasuredLine(val itemSizes: PackedSizes?)
