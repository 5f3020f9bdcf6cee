// Stand-in for Firestore's QueryContext under an invented name: documents read by a query.
package querying

class QueryCounter {
    @JvmField
    var documentsRead = 0
}
