/*
 * Reads and writes GitHubDirectoryItem as a structure of four optional string elements: name,
 * path, sha and type at indices 0 to 3. Decoding accepts elements in any order and throws on an
 * index the descriptor does not define. Each absent element becomes an empty string, so a payload
 * with no fields yields an item of four empty strings. Encoding leaves out any element equal to
 * that empty-string default unless the format asks for defaults to be written.
 */
package app.github

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer

@OptIn(InternalSerializationApi::class)
object GitHubDirectoryItemSerializer : GeneratedSerializer<GitHubDirectoryItem> {
    override val descriptor: SerialDescriptor

    init {
        // Marking every element optional is what lets decoding succeed when a field is absent from
        // the payload.
        val serialDesc = buildClassSerialDescriptor("com.pebbles.android.github.GitHubDirectoryItem") {
            element("name", String.serializer().descriptor, isOptional = true)
            element("path", String.serializer().descriptor, isOptional = true)
            element("sha", String.serializer().descriptor, isOptional = true)
            element("type", String.serializer().descriptor, isOptional = true)
        }
        descriptor = serialDesc
    }

    /**
     * Element serializers in descriptor index order, all plain strings.
     */
    override fun childSerializers(): Array<KSerializer<*>> { return arrayOf<KSerializer<*>>(String.serializer(), String.serializer(), String.serializer(), String.serializer()) }

    override fun deserialize(decoder: Decoder): GitHubDirectoryItem {
        val descriptor = this.descriptor
        val compositeDecoder = decoder.beginStructure(descriptor)
        var local0: String? = null
                var decodeDone0 = false
                var bitMask0 = 0
                var local1: String? = null
                var local2: String? = null
                var local3: String? = null
                while (!decodeDone0) {
            // An index of -1 ends the loop; any index above 3 throws SerializationException.
            val index = compositeDecoder.decodeElementIndex(descriptor)
            when (index) {
                -1 -> {
                    decodeDone0 = true
                }

                0 -> {
                    // A later duplicate of the same element overwrites the earlier value.
                    local0 = compositeDecoder.decodeStringElement(descriptor, 0)
                    bitMask0 = bitMask0 or 1
                }

                1 -> {
                    local1 = compositeDecoder.decodeStringElement(descriptor, 1)
                    bitMask0 = bitMask0 or 2
                }

                2 -> {
                    local2 = compositeDecoder.decodeStringElement(descriptor, 2)
                    bitMask0 = bitMask0 or 4
                }

                3 -> {
                    local3 = compositeDecoder.decodeStringElement(descriptor, 3)
                    bitMask0 = bitMask0 or 8
                }

                else -> throw SerializationException("Unknown field index $index")
            }
        }
        compositeDecoder.endStructure(descriptor)
        // Absent elements become "", matching the class defaults; e.g. {"name":"a"} decodes to
        // name "a" with empty path, sha and type.
        return GitHubDirectoryItem(local0 ?: "", local1 ?: "", local2 ?: "", local3 ?: "")
    }

    /**
     * Output order is fixed at index order, whatever order the input had.
     */
    override fun serialize(encoder: Encoder, value: GitHubDirectoryItem) {
        val descriptor = this.descriptor
        val compositeDecoder = encoder.beginStructure(descriptor)
        // Writes name when the format encodes defaults or name differs from ""; e.g. with defaults
        // off, an item with an empty name omits that element entirely.
        if (compositeDecoder.shouldEncodeElementDefault(descriptor, 0) || value.name != "") {
            compositeDecoder.encodeStringElement(descriptor, 0, value.name)
        }
        if (compositeDecoder.shouldEncodeElementDefault(descriptor, 1) || value.path != "") {
            compositeDecoder.encodeStringElement(descriptor, 1, value.path)
        }
        if (compositeDecoder.shouldEncodeElementDefault(descriptor, 2) || value.sha != "") {
            compositeDecoder.encodeStringElement(descriptor, 2, value.sha)
        }
        if (compositeDecoder.shouldEncodeElementDefault(descriptor, 3) || value.type != "") {
            compositeDecoder.encodeStringElement(descriptor, 3, value.type)
        }
        compositeDecoder.endStructure(descriptor)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> { return emptyArray() }

}
