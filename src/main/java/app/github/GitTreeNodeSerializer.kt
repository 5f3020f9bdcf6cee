/*
 * Reads and writes GitTreeNode as a structure of three string elements through the
 * kotlinx.serialization encoder and decoder APIs. The descriptor fixes the element order, and
 * childSerializers and the when branches must follow it. deserialize starts every field at its
 * empty default and overwrites only those the input carries. serialize leaves out empty strings
 * unless the format asks for defaults. The suppressions let it reference internal serialization
 * classes.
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
object GitTreeNodeSerializer: GeneratedSerializer<GitTreeNode> {
    /**
     * All three elements are optional, so a node whose input lacks type decodes with an empty
     * type.
     */
    override val descriptor = PluginGeneratedSerialDescriptor("com.pebbles.android.github.GitTreeNode", this, 3).apply {
        addElement("path", true)
        addElement("type", true)
        addElement("sha", true)
    }

    override fun typeParametersSerializers() = arrayOf<KSerializer<*>>()
    override fun childSerializers() = arrayOf<KSerializer<*>>(String.serializer(), String.serializer(), String.serializer())

    override fun deserialize(decoder: Decoder): GitTreeNode {
        var path = ""
        var type = ""
        var sha = ""
        decoder.decodeStructure(descriptor) {
            var loop = true
            while(loop) {
                val index = decodeElementIndex(descriptor)
                // -1 signals the end of the structure.
                if (index == -1)
                    loop = false
                else when(index) {
                    // Indices match descriptor order, and anything past 2 throws
                    // UnknownFieldException.
                    0 -> path = decodeStringElement(descriptor, 0)
                    1 -> type = decodeStringElement(descriptor, 1)
                    2 -> sha = decodeStringElement(descriptor, 2)
                    else -> throw UnknownFieldException(index)
                }
            }
        }
        return GitTreeNode(path, type, sha)
    }

    override fun serialize(encoder: Encoder, value: GitTreeNode) {
        val (path, type, sha) = value
        encoder.encodeStructure(descriptor) {
            // An empty string is the default, so with defaults off GitTreeNode("a", "", "s")
            // writes only path and sha.
            if (shouldEncodeElementDefault(descriptor, 0) || path != "") encodeStringElement(descriptor, 0, path)
            if (shouldEncodeElementDefault(descriptor, 1) || type != "") encodeStringElement(descriptor, 1, type)
            if (shouldEncodeElementDefault(descriptor, 2) || sha != "") encodeStringElement(descriptor, 2, sha)
        }
    }
}
