// Stand-in for Firestore's Timestamp under an invented package.
package docmodel

data class Timestamp(@JvmField val seconds: Long, @JvmField val nanoseconds: Int) : Comparable<Timestamp> {
    override fun compareTo(other: Timestamp): Int =
        if (seconds != other.seconds) seconds.compareTo(other.seconds) else nanoseconds.compareTo(other.nanoseconds)
}
