// Stand-in for Compose FlowLayout's measured line under an invented name: each item's two sizes
// are packed into one Long as 32-bit halves.
package measure

class PackedSizes(private val values: LongArray) {
    fun count(): Int = values.size
    fun packedSize(index: Int): Long = values[index]
}

class MeasuredLine(val itemSizes: PackedSizes?)
