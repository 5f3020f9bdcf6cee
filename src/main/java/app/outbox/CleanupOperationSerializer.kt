/*
 * Hand-written kotlinx serializer that stores a CleanupOperation as a two-field structure named
 * cleanup, with id at index 0 and folder at index 1. Decoding reads the fields in whatever order
 * the format reports them and requires both of them. Encoding always writes both fields in index
 * order.
 */
package app.outbox

import kotlinx.serialization.KSerializer
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.SerializationException
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.descriptors.serialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.serializer

object CleanupOperationSerializer : KSerializer<CleanupOperation> {
  override val descriptor = buildClassSerialDescriptor("cleanup") {
    element("id", serialDescriptor<String>(), isOptional = false)
    element("folder", serialDescriptor<Folder>(), isOptional = false)
  }

  override fun deserialize(decoder: Decoder): CleanupOperation {
    val composite = decoder.beginStructure(descriptor)

    var id: String? = null
    var folder: Folder? = null

    // The loop ends only on DECODE_DONE. A repeated key overwrites the earlier value, and folder's
    // previous value is passed back to the decoder as the old value.
    loop@while (true) {
      when (val i = composite.decodeElementIndex(descriptor)) {
        CompositeDecoder.DECODE_DONE -> break@loop
        0 -> id = composite.decodeStringElement(descriptor, 0)
        1 -> folder = composite.decodeSerializableElement(descriptor, 1, serializer<Folder>(), folder)
        else -> throw SerializationException("Unexpected index: $i")
      }
    }

    composite.endStructure(descriptor)
    // A field absent from the input leaves its variable null, which raises MissingFieldException
    // naming that field and the serial name cleanup.
    return CleanupOperation(
      id = id ?: throw MissingFieldException("id", descriptor.serialName),
      folder = folder ?: throw MissingFieldException("folder", descriptor.serialName)
    )
  }

  override fun serialize(encoder: Encoder, value: CleanupOperation) {
    val composite = encoder.beginStructure(descriptor)
    composite.apply {
      encodeStringElement(descriptor, 0, value.id)
      encodeSerializableElement(descriptor, 1, serializer<Folder>(), value.folder)
    }

    composite.endStructure(descriptor)
  }
}
