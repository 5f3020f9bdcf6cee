// Stand-in for Firestore's SnapshotVersion under an invented name.
package docmodel

data class ReadVersion(@JvmField val timestamp: Timestamp) : Comparable<ReadVersion> {
    override fun compareTo(other: ReadVersion): Int = timestamp.compareTo(other.timestamp)

    companion object {
        @JvmField
        val NONE = ReadVersion(Timestamp(0, 0))
    }
}
