// Stand-in for an R8-merged lambda class (io.ably.lib.rest.b_2); kind 7 is Firestore's remote
// document filter: a document matching the query, or one of the given keys.
package io.ably.lib.rest

import docmodel.StoredDocument
import queries.CollectionQuery
import tasks.DocumentFilter

class b_2(@JvmField val kind: Int, @JvmField val a: Any?, @JvmField val b: Any?) : DocumentFilter {
    override fun apply(document: StoredDocument): Boolean = when (kind) {
        7 -> (a as CollectionQuery).matches(document) || (b as Set<*>).contains(document.key)
        else -> throw IllegalStateException("b_2 kind $kind is not a document filter")
    }
}
