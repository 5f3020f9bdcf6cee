// Stand-in for Firestore's ResourcePath under an invented name: a path of segments.
package docmodel

data class CollectionPath(@JvmField val segments: List<String>) : Comparable<CollectionPath> {
    fun append(segment: String): CollectionPath = CollectionPath(segments + segment)

    /**
     * An empty path stays empty in this stub, where Firestore's popLast fails on it.
     */
    fun popLast(): CollectionPath = CollectionPath(segments.dropLast(1))

    override fun compareTo(other: CollectionPath): Int {
        for (i in 0 until minOf(segments.size, other.segments.size)) {
            val compared = segments[i].compareTo(other.segments[i])
            if (compared != 0) {
                return compared
            }
        }
        return segments.size.compareTo(other.segments.size)
    }

    override fun toString(): String = segments.joinToString("/")
}
