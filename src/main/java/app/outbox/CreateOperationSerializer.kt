/*
 * Hand-written serializer storing a CreateOperation as a structure named create, with the pebble
 * at index 0 through PebbleSerializer and the folder at index 1. Both fields are required on
 * decode and are always written on encode, in index order.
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

object CreateOperationSerializer : KSerializer<CreateOperation> {
  override val descriptor = buildClassSerialDescriptor("create") {
    // Reusing PebbleSerializer's descriptor keeps the schema of element 0 in step with the
    // serializer that reads and writes it.
    element("pebble", PebbleSerializer.descriptor, isOptional = false)
    element("folder", serialDescriptor<Folder>(), isOptional = false)
  }

  override fun deserialize(decoder: Decoder): CreateOperation {
    val composite = decoder.beginStructure(descriptor)

    var pebble: Pebble? = null
    var folder: Folder? = null

    loop@while (true) {
      when (val i = composite.decodeElementIndex(descriptor)) {
        CompositeDecoder.DECODE_DONE -> break@loop
        // Element order in the input does not matter, because each index is dispatched to its own
        // serializer; any index other than 0 or 1 is rejected with SerializationException.
        0 -> pebble = composite.decodeSerializableElement(descriptor, 0, PebbleSerializer, pebble)
        1 -> folder = composite.decodeSerializableElement(descriptor, 1, serializer<Folder>(), folder)
        else -> throw SerializationException("Unexpected index: $i")
      }
    }

    composite.endStructure(descriptor)
    return CreateOperation(
      pebble = pebble ?: throw MissingFieldException("pebble", descriptor.serialName),
      folder = folder ?: throw MissingFieldException("folder", descriptor.serialName)
    )
  }

  override fun serialize(encoder: Encoder, value: CreateOperation) {
    val composite = encoder.beginStructure(descriptor)
    composite.apply {
      encodeSerializableElement(descriptor, 0, PebbleSerializer, value.pebble)
      encodeSerializableElement(descriptor, 1, serializer<Folder>(), value.folder)
    }

    composite.endStructure(descriptor)
  }
}
