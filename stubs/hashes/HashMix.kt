// Stand-in for an R8-outlined hash step (data class hashCode) under an invented name.
package hashes

object HashMix {
    /** ([hash] + [value]'s hash) times [multiplier]. */
    @JvmStatic
    fun mixString(hash: Int, multiplier: Int, value: String): Int = (hash + value.hashCode()) * multiplier
}
