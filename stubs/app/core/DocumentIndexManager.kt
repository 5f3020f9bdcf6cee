// Stand-in for Firestore's IndexManager (library internals that the rebuilt code names in package
// app.core).
package app.core

import docmodel.CollectionPath
import docmodel.DocCollections

interface DocumentIndexManager {
    /** The parent paths of every collection with id [collectionId]. */
    fun collectionParents(collectionId: String): List<CollectionPath>

    fun addParent(collectionPath: CollectionPath)

    fun onDocumentsRemoved(documents: DocCollections)
}
