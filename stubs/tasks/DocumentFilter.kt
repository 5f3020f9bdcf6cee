// Stand-in for a Firestore document predicate under an invented name.
package tasks

import docmodel.StoredDocument

fun interface DocumentFilter {
    fun apply(document: StoredDocument): Boolean
}
