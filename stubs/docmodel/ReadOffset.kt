// Stand-in for Firestore's IndexOffset under an invented name: a read time and document key after
// which a scan continues.
package docmodel

class ReadOffset(@JvmField val version: ReadVersion, @JvmField val key: DocKey) {
    companion object {
        /** Documents by read time, then by key. */
        @JvmField
        val DOCUMENT_ORDER: Comparator<StoredDocument> =
            compareBy<StoredDocument> { it.readTime }.thenBy { it.key }
    }
}
