/*
 * Reads and writes GitTreeResponse as three optional elements: sha, the node list and truncated.
 * Both directions take the list serializer from slot 1 of GitTreeResponse.lazySerializers, so that
 * slot must stay non-null and hold a serializer for List<GitTreeNode>. Missing elements keep their
 * defaults on decode. Fields equal to their defaults are skipped on encode unless the format asks
 * for them.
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
object GitTreeResponseSerializer : GeneratedSerializer<GitTreeResponse> {
    override val descriptor = PluginGeneratedSerialDescriptor("com.pebbles.android.github.GitTreeResponse", this, 3).apply {
        addElement("sha", true)
        addElement("tree", true)
        addElement("truncated", true)
    }

    override fun typeParametersSerializers() = arrayOf<KSerializer<*>>()
    /**
     * This is the same slot-1 serializer that deserialize and serialize use, so the declared
     * children match what is actually read and written.
     */
    override fun childSerializers() = arrayOf<KSerializer<*>>(String.serializer(),
        GitTreeResponse.lazySerializers[1]!!.value, Boolean.serializer())

    @Suppress("UNCHECKED_CAST")
    override fun deserialize(decoder: Decoder): GitTreeResponse {
        val serializers = GitTreeResponse.lazySerializers
        var sha = ""
        var tree = emptyList<GitTreeNode>()
        var truncated = false
        decoder.decodeStructure(descriptor) {
            var loop = true
            while(loop) {
                val index = decodeElementIndex(descriptor)
                if (index == -1)
                    loop = false
                else when(index) {
                    0 -> sha = decodeStringElement(descriptor, 0)
                    // The decoded value comes back untyped and is cast to List<GitTreeNode>. Any
                    // index past 2 throws UnknownFieldException.
                    1 -> tree = decodeSerializableElement(descriptor, 1, serializers[1]!!.value, tree) as List<GitTreeNode>
                    2 -> truncated = decodeBooleanElement(descriptor, 2)
                    else -> throw UnknownFieldException(index)
                }
            }
        }
        return GitTreeResponse(sha, tree, truncated)
    }

    @Suppress("UNCHECKED_CAST")
    override fun serialize(encoder: Encoder, value: GitTreeResponse) {
        val (sha, tree, truncated) = value
        encoder.encodeStructure(descriptor) {
            val serializers = GitTreeResponse.lazySerializers
            if (shouldEncodeElementDefault(descriptor, 0) || sha != "") encodeStringElement(descriptor, 0, sha)
            // List equality makes any empty tree count as the default.
            if (shouldEncodeElementDefault(descriptor, 1) || tree != emptyList<GitTreeNode>())
                encodeSerializableElement(descriptor, 1, serializers[1]!!.value as KSerializer<List<GitTreeNode>>, tree)
            // Written only when true or when defaults are encoded, since false is the default.
            if (shouldEncodeElementDefault(descriptor, 2) || truncated) encodeBooleanElement(descriptor, 2, truncated)
        }
    }
}
