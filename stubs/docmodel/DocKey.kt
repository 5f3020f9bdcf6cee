// Stand-in for Firestore's DocumentKey under an invented name: the path of a document.
package docmodel

data class DocKey(@JvmField val path: CollectionPath) : Comparable<DocKey> {
    /** The path of the collection that holds the document. */
    fun collectionPath(): CollectionPath = path.popLast()

    override fun compareTo(other: DocKey): Int = path.compareTo(other.path)

    override fun toString(): String = path.toString()
}
