// Stand-in for Firestore's row-decoding task (library internals that the rebuilt code names in
// package app.core): decodes one stored document row, sets its read time and, if it passes the
// filter, puts it into the shared results.
package app.core

import codec.RemoteSerializer
import com.google.protobuf.a_2
import docmodel.DocKey
import docmodel.ReadVersion
import docmodel.StoredDocument
import docmodel.Timestamp
import serial.SerializerHolder
import storedproto.CachedDocumentProto
import tasks.DocumentFilter

class DocumentDecodeTask(
    private val cache: SharedResources,
    private val contents: ByteArray,
    private val seconds: Int,
    private val nanos: Int,
    private val filter: DocumentFilter?,
    private val results: HashMap<DocKey, StoredDocument>,
) : Runnable {
    override fun run() {
        val serializer = (cache.context as SerializerHolder).serializer as RemoteSerializer
        val document = serializer.decodeDocument(a_2.parse(contents) as CachedDocumentProto)
        document.readTime = ReadVersion(Timestamp(seconds.toLong(), nanos))
        if (filter == null || filter.apply(document)) {
            synchronized(results) {
                results[document.key] = document
            }
        }
    }
}
