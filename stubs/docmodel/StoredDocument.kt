// Stand-in for Firestore's MutableDocument under an invented name. type: 1 invalid, 2 found,
// 3 missing (no document), 4 unknown; state: 1 local mutations, 2 committed mutations, 3 synced.
package docmodel

class StoredDocument(
    @JvmField val key: DocKey,
    @JvmField val type: Int,
    @JvmField val version: ReadVersion,
    @JvmField val data: DocData,
    @JvmField val state: Int,
) {
    @JvmField
    var readTime: ReadVersion = ReadVersion.NONE

    fun isFound(): Boolean = type == 2

    fun isMissing(): Boolean = type == 3

    /**
     * This stub leaves out the field data, which Firestore's MutableDocument prints as its value.
     */
    override fun toString(): String = "Document{key=$key, type=$type, version=$version, readTime=$readTime, state=$state}"

    companion object {
        @JvmStatic
        fun invalid(key: DocKey) = StoredDocument(key, 1, ReadVersion.NONE, DocData(emptyMap()), 3)

        @JvmStatic
        fun found(key: DocKey, version: ReadVersion, data: DocData) = StoredDocument(key, 2, version, data, 3)

        @JvmStatic
        fun missing(key: DocKey, version: ReadVersion) = StoredDocument(key, 3, version, DocData(emptyMap()), 3)

        @JvmStatic
        fun unknown(key: DocKey, version: ReadVersion) = StoredDocument(key, 4, version, DocData(emptyMap()), 2)
    }
}
