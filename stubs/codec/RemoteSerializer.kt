// Stand-in for Firestore's RemoteSerializer under an invented name: document names under the
// database ("projects/<p>/databases/<d>"), timestamps and stored documents. R8 merged a camera
// session into the same name; [owner] is that session's owner.
package codec

import com.google.protobuf.A0_2
import docmodel.CollectionPath
import docmodel.DocData
import docmodel.DocKey
import docmodel.ReadVersion
import docmodel.StoredDocument
import docmodel.Timestamp
import storedproto.CachedDocumentProto

/**
 * Maps document keys to names under databaseName plus "/documents/" and back, refusing any name
 * with another prefix, and turns a cached proto into a found, missing or unknown document, where a
 * missing timestamp gives ReadVersion.NONE.
 */
class RemoteSerializer(private val databaseName: String) {
    @JvmField
    var owner: Any? = null

    fun encodeKey(key: DocKey): String = databaseName + "/documents/" + key.path.segments.joinToString("/")

    fun decodeKey(name: String): DocKey {
        val prefix = "$databaseName/documents/"
        require(name.startsWith(prefix)) { "Tried to deserialize key from different project: $name" }
        return DocKey(CollectionPath(name.substring(prefix.length).split("/")))
    }

    /** The stored form back as a document. */
    fun decodeDocument(proto: CachedDocumentProto): StoredDocument {
        val found = proto.found
        val missing = proto.missing
        val unknown = proto.unknown
        return when {
            found != null -> {
                val document = StoredDocument.found(decodeKey(found.name), version(found.updateTime), DocData(found.fields))
                if (proto.hasCommittedMutations) StoredDocument(document.key, 2, document.version, document.data, 2) else document
            }
            missing != null -> {
                val document = StoredDocument.missing(decodeKey(missing.name), version(missing.readTime))
                if (proto.hasCommittedMutations) StoredDocument(document.key, 3, document.version, document.data, 2) else document
            }
            unknown != null -> StoredDocument.unknown(decodeKey(unknown.name), version(unknown.version))
            else -> throw IllegalArgumentException("Unknown MaybeDocument $proto")
        }
    }

    private fun version(time: A0_2?): ReadVersion =
        if (time == null) ReadVersion.NONE else ReadVersion(decodeTimestamp(time))

    companion object {
        @JvmStatic
        fun encodeTimestamp(timestamp: Timestamp): A0_2 = A0_2(timestamp.seconds, timestamp.nanoseconds)

        @JvmStatic
        fun decodeTimestamp(proto: A0_2): Timestamp = Timestamp(proto.seconds, proto.nanos)
    }
}
