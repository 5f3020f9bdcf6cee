// Stand-in for Firestore's DocumentCollections (an immutable sorted document map) under an
// invented name: insert gives a new map with the entry added.
package docmodel

import java.util.Collections
import java.util.SortedMap
import java.util.TreeMap

class DocCollections private constructor(@JvmField val documents: SortedMap<DocKey, StoredDocument>) {
    fun insert(key: DocKey, document: StoredDocument): DocCollections {
        val copy = TreeMap(documents)
        copy[key] = document
        return DocCollections(Collections.unmodifiableSortedMap(copy))
    }

    companion object {
        @JvmField
        val EMPTY = DocCollections(Collections.unmodifiableSortedMap(TreeMap()))
    }
}
