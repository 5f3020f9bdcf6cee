package app.github

import app.outbox.Pebble
import app.outbox.PebbleSerializer
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer

@Serializable(with = FolderSnapshotSerializer::class)
data class FolderSnapshot(
    val fingerprint: String,
    val pebbles: List<Pebble>,
) {
    /**
     * PUBLICATION may build the list serializer more than once under contention, but every caller
     * sees the first published instance.
     */
    companion object {
        /** Element serializers by index, created on first use; null where none is needed. */
        val fieldSerializers: Array<Lazy<KSerializer<*>>?> = arrayOf(
            null,
            lazy(LazyThreadSafetyMode.PUBLICATION) { ListSerializer(PebbleSerializer) }
        )
    }
}
