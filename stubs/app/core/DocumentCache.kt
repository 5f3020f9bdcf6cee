// Stand-in for Firestore's RemoteDocumentCache (library internals that the rebuilt code names in
// package app.core).
package app.core

import docmodel.DocKey
import docmodel.ReadOffset
import docmodel.ReadVersion
import docmodel.StoredDocument
import queries.CollectionQuery
import querying.QueryCounter

interface DocumentCache {
    fun setIndexManager(indexManager: DocumentIndexManager)

    fun add(document: StoredDocument, readTime: ReadVersion)

    fun removeAll(keys: ArrayList<*>)

    fun get(key: DocKey): StoredDocument?

    fun getAll(keys: Iterable<DocKey>): Map<DocKey, StoredDocument>

    fun getAllInCollectionGroup(collectionGroup: String, offset: ReadOffset, limit: Int): Map<DocKey, StoredDocument>

    fun getMatching(query: CollectionQuery, offset: ReadOffset, keys: Set<*>, counter: QueryCounter?): Map<DocKey, StoredDocument>
}
