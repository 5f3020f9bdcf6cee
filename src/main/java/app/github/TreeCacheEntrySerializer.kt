/*
 * Reads and writes TreeCacheEntry as two elements, etag and entries, both marked required.
 * childSerializers, deserialize and serialize all take the entries serializer from slot 1 of
 * TreeCacheEntry.fieldSerializers, so that slot must be non-null. Unlike
 * GitTreeResponseSerializer, serialize writes both fields every time with no default check.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PROPERTY_TYPE")

package app.github

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@ExperimentalSerializationApi
@OptIn(InternalSerializationApi::class)
object TreeCacheEntrySerializer : GeneratedSerializer<TreeCacheEntry> {
    /**
     * false marks each element as not optional in the descriptor.
     */
    override val descriptor = PluginGeneratedSerialDescriptor("com.pebbles.android.github.TreeCacheEntry", this, 2).apply {
        addElement("etag", false)
        addElement("entries", false)
    }
    override fun typeParametersSerializers() = arrayOf<KSerializer<*>>()
    override fun childSerializers() = arrayOf<KSerializer<*>>(String.serializer(),
        TreeCacheEntry.fieldSerializers[1]!!.value)

    @Suppress("UNCHECKED_CAST")
    override fun deserialize(decoder: Decoder): TreeCacheEntry {
        val serializers = TreeCacheEntry.fieldSerializers
        // Both start empty and keep those values for any element the input lacks, since the loop
        // does not track which indices it saw.
        var etag = ""
        var entries: List<TreeEntry> = emptyList()
        decoder.decodeStructure(descriptor) {
            var loop = true
            while(loop) {
                // -1 ends the loop, and indices other than 0 and 1 throw UnknownFieldException.
                val index = decodeElementIndex(descriptor)
                if (index == -1)
                    loop = false
                else when(index) {
                    0 -> etag = decodeStringElement(descriptor, 0)
                    // The unchecked cast relies on slot 1 producing a List of TreeEntry.
                    1 -> entries = decodeSerializableElement(descriptor, 1, serializers[1]!!.value, entries) as List<TreeEntry>
                    else -> throw UnknownFieldException(index)
                }
            }
        }
        return TreeCacheEntry(etag, entries)
    }

    @Suppress("UNCHECKED_CAST")
    override fun serialize(encoder: Encoder, value: TreeCacheEntry) {
        encoder.encodeStructure(descriptor) {
            val serializers = TreeCacheEntry.fieldSerializers
            // Order follows the descriptor: etag at index 0, then entries at index 1.
            encodeStringElement(descriptor, 0, value.etag)
            encodeSerializableElement(descriptor, 1, serializers[1]!!.value as KSerializer<List<TreeEntry>>, value.entries)
        }
    }
}
