/*
 * Pairs an ETag with a list of Git tree entries, serialized through TreeCacheEntrySerializer.
 */
package app.github

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer

@Serializable(with = TreeCacheEntrySerializer::class)
data class TreeCacheEntry(
    val etag: String,
    val entries: List<TreeEntry>,
) {
    /**
     * Slot 0 (etag) is null; the list serializer for entries is built on first access.
     */
    companion object {
        /** Element serializers by index; only entries (index 1) needs one. */
        val fieldSerializers: Array<Lazy<KSerializer<*>>?> = arrayOf(null, lazy { ListSerializer(TreeEntry.serializer()) })
    }
}
