/*
 * Hand-written serializer storing a TestResult as a structure named test_result with four optional
 * elements: at, result, notes and image_urls. Decoding accepts any subset of these fields and
 * fills the gaps with the data class defaults. Encoding omits each field that equals its default
 * unless the format asks for defaults, so a default TestResult encodes as an empty structure.
 */
package app.outbox

import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.descriptors.serialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.serializer

object TestResultSerializer : KSerializer<TestResult> {
  override val descriptor = buildClassSerialDescriptor("test_result") {
    element("at", serialDescriptor<String>(), isOptional = true)
    element("result", serialDescriptor<PebbleStatus>(), isOptional = true)
    element("notes", serialDescriptor<String?>(), isOptional = true)
    // Element keys come only from this descriptor, so image_urls here is what sets the stored key
    // for imageUrls.
    element("image_urls", serialDescriptor<List<String>>(), isOptional = true)
    annotations = listOf(ExtraAnnotations())
  }

  override fun deserialize(decoder: Decoder): TestResult {
    val composite = decoder.beginStructure(descriptor)

    // Every local starts null and is resolved to a default after the loop, so, unlike the other
    // serializers, no field here can raise a missing-field error.
    var at: String? = null
    var result: PebbleStatus? = null
    var notes: String? = null
    var imageUrls: List<String>? = null

    loop@
    while (true) {
      when (val i = composite.decodeElementIndex(descriptor)) {
        CompositeDecoder.DECODE_DONE -> break@loop
        0 -> at = composite.decodeStringElement(descriptor, 0)
        1 -> result = composite.decodeSerializableElement(descriptor, 1, serializer<PebbleStatus>(), result)
        2 -> notes = composite.decodeNullableSerializableElement(descriptor, 2, serializer<String?>(), notes)
        3 -> imageUrls = composite.decodeSerializableElement(descriptor, 3, serializer<List<String>>(), imageUrls)
        else -> throw SerializationException("Unexpected index: $i")
      }
    }

    composite.endStructure(descriptor)
    return TestResult(
      at = at ?: "",
      result = result ?: PebbleStatus.PASSED,
      notes = notes,
      imageUrls = imageUrls ?: emptyList()
    )
  }

  override fun serialize(encoder: Encoder, value: TestResult) {
    val composite = encoder.beginStructure(descriptor)
    composite.apply {
      if (shouldEncodeElementDefault(descriptor, 0) || value.at != "") {
        encodeStringElement(descriptor, 0, value.at)
      }
      // result is written only when it is not PASSED. For example, a FAILED result always carries
      // its status, while a PASSED one relies on the decode default.
      if (shouldEncodeElementDefault(descriptor, 1) || value.result != PebbleStatus.PASSED) {
        encodeSerializableElement(descriptor, 1, serializer<PebbleStatus>(), value.result)
      }
      if (shouldEncodeElementDefault(descriptor, 2) || value.notes != null) {
        encodeNullableSerializableElement(descriptor, 2, serializer<String?>(), value.notes)
      }
      if (shouldEncodeElementDefault(descriptor, 3) || value.imageUrls != emptyList<String>()) {
        encodeSerializableElement(descriptor, 3, serializer<List<String>>(), value.imageUrls)
      }
    }

    composite.endStructure(descriptor)
  }
}
