/*
 * Hand-written serializer for OutboxEntry that keeps the stored form compact. The fields id,
 * operation and queuedAt are required. The fields mediaFilenames, attempts, lastAttemptAt and
 * lastError are optional and are written only when they differ from their defaults or when the
 * format asks for defaults. Decoding fills absent optional fields with the same defaults the data
 * class declares, so an entry written without them reads back equal in every field.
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

object OutboxEntrySerializer : KSerializer<OutboxEntry> {
  override val descriptor = buildClassSerialDescriptor("com.pebbles.android.model.OutboxEntry") {
    element("id", serialDescriptor<String>(), isOptional = false)
    element("operation", serialDescriptor<OutboxOperation>(), isOptional = false)
    element("mediaFilenames", serialDescriptor<List<String>>(), isOptional = true)
    element("queuedAt", serialDescriptor<String>(), isOptional = false)
    element("attempts", serialDescriptor<Int>(), isOptional = true)
    element("lastAttemptAt", serialDescriptor<String?>(), isOptional = true)
    element("lastError", serialDescriptor<String?>(), isOptional = true)
  }

  override fun deserialize(decoder: Decoder): OutboxEntry {
    val composite = decoder.beginStructure(descriptor)

    var id: String? = null
    var operation: OutboxOperation? = null
    var mediaFilenames: List<String>? = null
    var queuedAt: String? = null
    // attempts starts at 0 rather than null because it is optional with the same default as the
    // constructor, so an entry written without attempts decodes with 0.
    var attempts = 0
    var lastAttemptAt: String? = null
    var lastError: String? = null

    loop@while (true) {
      when (val i = composite.decodeElementIndex(descriptor)) {
        CompositeDecoder.DECODE_DONE -> break@loop
        0 -> id = composite.decodeStringElement(descriptor, 0)
        1 -> operation = composite.decodeSerializableElement(descriptor, 1, serializer<OutboxOperation>(), operation)
        2 -> mediaFilenames = composite.decodeSerializableElement(descriptor, 2, serializer<List<String>>(), mediaFilenames)
        3 -> queuedAt = composite.decodeStringElement(descriptor, 3)
        4 -> attempts = composite.decodeIntElement(descriptor, 4)
        // The nullable decoders accept an explicit null as well as a string, so a stored null and
        // a missing field both yield null.
        5 -> lastAttemptAt = composite.decodeNullableSerializableElement(descriptor, 5, serializer<String?>(), lastAttemptAt)
        6 -> lastError = composite.decodeNullableSerializableElement(descriptor, 6, serializer<String?>(), lastError)
        else -> throw SerializationException("Unexpected index: $i")
      }
    }

    composite.endStructure(descriptor)
    // A required field missing from the input throws MissingFieldException, while a missing
    // mediaFilenames falls back to an empty list.
    return OutboxEntry(
      id = id ?: throw MissingFieldException("id", descriptor.serialName),
      operation = operation ?: throw MissingFieldException("operation", descriptor.serialName),
      mediaFilenames = mediaFilenames ?: emptyList(),
      queuedAt = queuedAt ?: throw MissingFieldException("queuedAt", descriptor.serialName),
      attempts = attempts,
      lastAttemptAt = lastAttemptAt,
      lastError = lastError
    )
  }

  override fun serialize(encoder: Encoder, value: OutboxEntry) {
    val composite = encoder.beginStructure(descriptor)
    composite.apply {
      encodeStringElement(descriptor, 0, value.id)
      encodeSerializableElement(descriptor, 1, serializer<OutboxOperation>(), value.operation)
      // Each optional field is skipped when it equals its default, unless
      // shouldEncodeElementDefault says the format wants defaults. For example, an entry with no
      // media, attempts = 0 and both last fields null writes only id, operation and queuedAt.
      if (shouldEncodeElementDefault(descriptor, 2) || value.mediaFilenames != emptyList<String>()) {
        encodeSerializableElement(descriptor, 2, serializer<List<String>>(), value.mediaFilenames)
      }
      encodeStringElement(descriptor, 3, value.queuedAt)
      if (shouldEncodeElementDefault(descriptor, 4) || value.attempts != 0) {
        encodeIntElement(descriptor, 4, value.attempts)
      }
      if (shouldEncodeElementDefault(descriptor, 5) || value.lastAttemptAt != null) {
        encodeNullableSerializableElement(descriptor, 5, serializer<String?>(), value.lastAttemptAt)
      }
      if (shouldEncodeElementDefault(descriptor, 6) || value.lastError != null) {
        encodeNullableSerializableElement(descriptor, 6, serializer<String?>(), value.lastError)
      }
    }

    composite.endStructure(descriptor)
  }
}
