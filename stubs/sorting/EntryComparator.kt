// Stand-in for an R8 lambda comparator under an invented name: orders map entries by their values.
package sorting

import docmodel.DocKey
import docmodel.StoredDocument

class EntryComparator(
    private val comparator: Comparator<StoredDocument>,
    private val kind: Int,
) : Comparator<Map.Entry<DocKey, StoredDocument>> {
    override fun compare(a: Map.Entry<DocKey, StoredDocument>, b: Map.Entry<DocKey, StoredDocument>): Int =
        comparator.compare(a.value, b.value)
}
