/*
 * Converts TreeEntry to and from a structure of three required string elements: path, type and sha
 * at indices 0 to 2. Decoding collects elements in any order into nullable locals and tracks which
 * were seen in a bit mask. It builds a TreeEntry only once all three are present and otherwise
 * throws a missing-field exception. Encoding always writes all three in index order.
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
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
internal object TreeEntrySerializer : GeneratedSerializer<TreeEntry> {
    override val descriptor: SerialDescriptor

    init {
        // No element is optional, so a payload lacking any of the three fails to decode rather
        // than falling back to a default.
        val serialDesc = buildClassSerialDescriptor("com.pebbles.android.github.TreeEntry") {
            element("path", String.serializer().descriptor, isOptional = false)
            element("type", String.serializer().descriptor, isOptional = false)
            element("sha", String.serializer().descriptor, isOptional = false)
        }
        descriptor = serialDesc
    }

    override fun childSerializers(): Array<KSerializer<*>> { return arrayOf<KSerializer<*>>(String.serializer(), String.serializer(), String.serializer()) }

    override fun deserialize(decoder: Decoder): TreeEntry {
        val descriptor = this.descriptor
        val compositeDecoder = decoder.beginStructure(descriptor)
        var local0: String? = null
        var decodeDone0 = false
        // Value 1 marks path, 2 marks type and 4 marks sha; e.g. seeing path and sha gives 5.
        var bitMask0 = 0
        var local1: String? = null
        var local2: String? = null
        while (!decodeDone0) {
            // An index of -1 means no elements remain; any index above 2 throws
            // SerializationException.
            val index = compositeDecoder.decodeElementIndex(descriptor)
            when (index) {
                -1 -> {
                    decodeDone0 = true
                }

                0 -> {
                    local0 = compositeDecoder.decodeStringElement(descriptor, 0)
                    bitMask0 = bitMask0 or 1
                }

                1 -> {
                    // A repeated element overwrites the earlier value, and its bit is already set.
                    local1 = compositeDecoder.decodeStringElement(descriptor, 1)
                    bitMask0 = bitMask0 or 2
                }

                2 -> {
                    local2 = compositeDecoder.decodeStringElement(descriptor, 2)
                    bitMask0 = bitMask0 or 4
                }

                else -> throw SerializationException("Unknown field index $index")
            }
        }
        compositeDecoder.endStructure(descriptor)
        // All three fields are required.
        if (7 != (bitMask0 and 7)) {
            // With mask 5, the unset bit 2 is reported as the absent type element.
            throwMissingFieldException(bitMask0, 7, descriptor)
        }
        // Reached only when all three bits are set, so none of these non-null assertions can fail.
        return TreeEntry(local0!!, local1!!, local2!!)
    }

    override fun serialize(encoder: Encoder, value: TreeEntry) {
        val descriptor = this.descriptor
        val compositeDecoder = encoder.beginStructure(descriptor)
        compositeDecoder.encodeStringElement(descriptor, 0, value.path)
        compositeDecoder.encodeStringElement(descriptor, 1, value.type)
        compositeDecoder.encodeStringElement(descriptor, 2, value.sha)
        compositeDecoder.endStructure(descriptor)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> { return emptyArray() }

}
