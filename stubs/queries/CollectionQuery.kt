// Stand-in for Firestore's Query under an invented name: all found documents directly in [path].
package queries

import docmodel.CollectionPath
import docmodel.StoredDocument

class CollectionQuery(@JvmField val path: CollectionPath) {
    fun matches(document: StoredDocument): Boolean =
        document.isFound() && document.key.collectionPath() == path
}
