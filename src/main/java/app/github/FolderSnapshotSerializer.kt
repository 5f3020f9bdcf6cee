/*
 * Converts FolderSnapshot to and from a kotlinx.serialization structure of two required elements:
 * the fingerprint string at index 0 and the pebble list at index 1. The descriptor,
 * childSerializers, deserialize and serialize all take the list serializer from
 * FolderSnapshot.fieldSerializers[1], so the element layout stays in step with that array.
 * Decoding accepts the elements in any order and fails if either is absent.
 */
package app.github

import app.outbox.Pebble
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
object FolderSnapshotSerializer : GeneratedSerializer<FolderSnapshot> {
    override val descriptor: SerialDescriptor

    /**
     * Runs once, on first use of the object; the order of the element calls fixes the indices that
     * deserialize and serialize rely on.
     */
    init {
        val serialDesc = buildClassSerialDescriptor("com.pebbles.android.github.FolderSnapshot") {
            element("fingerprint", String.serializer().descriptor, isOptional = false)
            element("pebbles", FolderSnapshot.fieldSerializers[1]!!.value.descriptor, isOptional = false)
        }
        descriptor = serialDesc
    }

    override fun childSerializers(): Array<KSerializer<*>> { return arrayOf<KSerializer<*>>(String.serializer(), FolderSnapshot.fieldSerializers[1]!!.value) }

    override fun deserialize(decoder: Decoder): FolderSnapshot {
        val descriptor = this.descriptor
        val compositeDecoder = decoder.beginStructure(descriptor)
        var local0: String? = null
                var decodeDone0 = false
                // Value 1 marks fingerprint as seen and value 2 marks pebbles; e.g. input holding
                // only fingerprint leaves the mask at 1.
                var bitMask0 = 0
                var local1: Any? = null
                while (!decodeDone0) {
            // An index of -1 means no elements remain and ends the loop; any index above 1 throws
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
                    val serializer= FolderSnapshot.fieldSerializers[1]!!.value as KSerializer<*>
                    // The previous value is handed back to the decoder, which a format may use
                    // when the pebbles key appears more than once.
                    local1 = compositeDecoder.decodeSerializableElement(descriptor, 1, serializer, local1)
                    bitMask0 = bitMask0 or 2
                }

                else -> throw SerializationException("Unknown field index $index")
            }
        }
        compositeDecoder.endStructure(descriptor)
        // Both fields are required.
        if (3 != (bitMask0 and 3)) {
            // Reports the missing element names from the bits that are not set; with mask 1,
            // pebbles is reported.
            throwMissingFieldException(bitMask0, 3, descriptor)
        }
        // The mask check above ensures both locals were assigned before this non-null assertion
        // and list cast run.
        return FolderSnapshot(local0!!, local1 as List<Pebble>)
    }

    override fun serialize(encoder: Encoder, value: FolderSnapshot) {
        val descriptor = this.descriptor
        val compositeDecoder = encoder.beginStructure(descriptor)
        compositeDecoder.encodeStringElement(descriptor, 0, value.fingerprint)
        val serializer = FolderSnapshot.fieldSerializers[1]!!.value as KSerializer<List<Pebble>>
        compositeDecoder.encodeSerializableElement(descriptor, 1, serializer, value.pebbles)
        compositeDecoder.endStructure(descriptor)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> { return emptyArray() }

}
