/*
 * Decodes and encodes PebbleSurrogate one element at a time through the composite decoder and
 * encoder of kotlinx.serialization. The file-level suppression allows use of the library's
 * internal GeneratedSerializer and PluginGeneratedSerialDescriptor. The element index is shared by
 * four places: the descriptor, childSerializers, the when branches in deserialize and the encode
 * calls in serialize. The bit that deserialize sets for that element in the seenMask it passes to
 * PebbleSurrogate's secondary constructor must use the same index. deserialize accepts keys in any
 * order and leaves missing fields to the constructor's defaults. serialize leaves out fields that
 * equal their defaults unless the encoder asks for defaults.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PROPERTY_TYPE")

package app.outbox

import kotlinx.serialization.InternalSerializationApi
import app.outbox.DateTimes.nowIso
import kotlinx.serialization.KSerializer
import kotlinx.serialization.PolymorphicSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer

/**
 * The descriptor is built with this object as its owner, so its element descriptors come from
 * childSerializers, and both lists must keep the same order.
 */
@OptIn(InternalSerializationApi::class)
object PebbleSurrogateGeneratedSerializer : GeneratedSerializer<PebbleSurrogate> {
    /**
     * The element count 17 must match the number of addElement calls below.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.pebbles.android.model.PebbleSurrogate", this, 17)
            .apply {
                // The index of an element is its position among these calls, so id is 0 and
                // platform is 16. The second argument marks each element optional, in line with
                // the defaults on every PebbleSurrogate field.
                addElement("id", true)
                addElement("commit_id", true)
                addElement("description", true)
                addElement("test_instructions", true)
                addElement("results", true)
                addElement("image_urls", true)
                addElement("created_at", true)
                addElement("updated_at", true)
                addElement("agent_id", true)
                addElement("claimed_at", true)
                addElement("email", true)
                addElement("target", true)
                addElement("session_id", true)
                addElement("candidate_session_id", true)
                addElement("working_on", true)
                addElement("transcription_model", true)
                addElement("platform", true)
            }

    /**
     * Each entry describes the element at the same index, and nullability here must match the
     * nullable and non-nullable decode calls. Index 4 is a list read through polymorphic
     * ResultEntry, so each result goes through a subclass registered in the format's serializers
     * module.
     */
    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(
            String.serializer(),
            String.serializer().nullable,
            String.serializer(),
            ListSerializer(String.serializer()),
            ListSerializer(PolymorphicSerializer(ResultEntry::class)),
            ListSerializer(String.serializer()),
            String.serializer(),
            String.serializer().nullable,
            String.serializer().nullable,
            String.serializer().nullable,
            String.serializer().nullable,
            PebbleTarget.serializer().nullable,
            String.serializer().nullable,
            String.serializer().nullable,
            String.serializer().nullable,
            String.serializer().nullable,
            String.serializer().nullable,
        )

    /**
     * PebbleSurrogate has no type parameters, so no serializers for them are supplied.
     */
    override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()

    override fun deserialize(decoder: Decoder): PebbleSurrogate {
        val descriptor = descriptor
        // This call opens the object and is paired with endStructure after the loop finishes.
        val compositeDecoder = decoder.beginStructure(descriptor)
        val stringSerializer = String.serializer()
        var index: Int
        // Every field starts as null and stays null if its key is missing. The constructor reads
        // the bit for that field, not its null, to decide between the decoded value and the
        // default.
        var bitMask0 = 0
        var id: String? = null
        var description: String? = null
        var createdAt: String? = null
        var testInstructions: List<String>? = null
        var results: List<PebbleResult>? = null
        var imageUrls: List<String>? = null
        var agentId: String? = null
        var claimedAt: String? = null
        var email: String? = null
        var candidateSessionId: String? = null
        var sessionId: String? = null
        var target: PebbleTarget? = null
        var updatedAt: String? = null
        var workingOn: String? = null
        var transcriptionModel: String? = null
        var platform: String? = null
        var commitId: String? = null
        var done = false
        // Elements come in input order, not descriptor order. A repeated key overwrites the
        // earlier value, and for list and nullable elements the earlier value is passed in as the
        // previous value.
        while (!done) {
            index = compositeDecoder.decodeElementIndex(descriptor)
            when (index) {
                CompositeDecoder.DECODE_DONE -> done = true
                0 -> {
                    // decodeStringElement returns a non-null String, so the id bit is set only
                    // together with a real value, which the constructor's id!! needs.
                    id = compositeDecoder.decodeStringElement(descriptor, 0)
                    bitMask0 = bitMask0 or 1
                }
                1 -> {
                    // A nullable element accepts JSON null and still sets its bit, so an explicit
                    // null and a missing key both give null, one through the decoded value and one
                    // through the default.
                    commitId = compositeDecoder.decodeNullableSerializableElement(descriptor, 1, stringSerializer, commitId)
                    bitMask0 = bitMask0 or 2
                }
                2 -> {
                    description = compositeDecoder.decodeStringElement(descriptor, 2)
                    bitMask0 = bitMask0 or 4
                }
                3 -> {
                    // A new ListSerializer is built each time this branch runs, and the list
                    // decoded earlier for the same key is passed as the previous value.
                    testInstructions = compositeDecoder.decodeSerializableElement(descriptor, 3, ListSerializer(stringSerializer), testInstructions)
                    bitMask0 = bitMask0 or 8
                }
                4 -> {
                    // Results are read through the polymorphic ResultEntry serializer, so the
                    // decoder must be able to resolve each entry's concrete class.
                    results = compositeDecoder.decodeSerializableElement(descriptor, 4, ListSerializer(PolymorphicSerializer(ResultEntry::class)), results)
                    bitMask0 = bitMask0 or 0x10
                }
                5 -> {
                    imageUrls = compositeDecoder.decodeSerializableElement(descriptor, 5, ListSerializer(stringSerializer), imageUrls)
                    bitMask0 = bitMask0 or 0x20
                }
                6 -> {
                    // If created_at is missing, this branch never runs and the constructor calls
                    // nowIso(), so createdAt becomes the time of decoding.
                    createdAt = compositeDecoder.decodeStringElement(descriptor, 6)
                    bitMask0 = bitMask0 or 0x40
                }
                7 -> {
                    updatedAt = compositeDecoder.decodeNullableSerializableElement(descriptor, 7, stringSerializer, updatedAt)
                    bitMask0 = bitMask0 or 0x80
                }
                8 -> {
                    agentId = compositeDecoder.decodeNullableSerializableElement(descriptor, 8, stringSerializer, agentId)
                    bitMask0 = bitMask0 or 0x100
                }
                9 -> {
                    claimedAt = compositeDecoder.decodeNullableSerializableElement(descriptor, 9, stringSerializer, claimedAt)
                    bitMask0 = bitMask0 or 0x200
                }
                10 -> {
                    email = compositeDecoder.decodeNullableSerializableElement(descriptor, 10, stringSerializer, email)
                    bitMask0 = bitMask0 or 0x400
                }
                11 -> {
                    // target uses the serializer of PebbleTarget itself, which also reads its
                    // nested fields.
                    target = compositeDecoder.decodeNullableSerializableElement(descriptor, 11, PebbleTarget.serializer(), target)
                    bitMask0 = bitMask0 or 0x800
                }
                12 -> {
                    sessionId = compositeDecoder.decodeNullableSerializableElement(descriptor, 12, stringSerializer, sessionId)
                    bitMask0 = bitMask0 or 0x1000
                }
                13 -> {
                    candidateSessionId = compositeDecoder.decodeNullableSerializableElement(descriptor, 13, stringSerializer, candidateSessionId)
                    bitMask0 = bitMask0 or 0x2000
                }
                14 -> {
                    workingOn = compositeDecoder.decodeNullableSerializableElement(descriptor, 14, stringSerializer, workingOn)
                    bitMask0 = bitMask0 or 0x4000
                }
                15 -> {
                    transcriptionModel = compositeDecoder.decodeNullableSerializableElement(descriptor, 15, stringSerializer, transcriptionModel)
                    bitMask0 = bitMask0 or 0x8000
                }
                16 -> {
                    platform = compositeDecoder.decodeNullableSerializableElement(descriptor, 16, stringSerializer, platform)
                    // 0x10000 is bit 16, the highest one used, so all seventeen flags fit in one
                    // Int.
                    bitMask0 = bitMask0 or 0x10000
                }
                else -> throw UnknownFieldException(index)
            }
        }
        // This call follows DECODE_DONE and closes the object that beginStructure opened.
        compositeDecoder.endStructure(descriptor)
        // The mask comes first, and the remaining arguments follow the constructor's own order,
        // not the element order. Example: {"id":"x","platform":null} gives mask 0x1 or 0x10000 =
        // 0x10001. The surrogate then has id "x", a null platform and a createdAt from nowIso(),
        // and every other field takes its default.
        return PebbleSurrogate(bitMask0, id, commitId, description, createdAt, updatedAt, agentId, claimedAt, email, sessionId, candidateSessionId, workingOn, transcriptionModel, platform, testInstructions, results, imageUrls, target)
    }

    override fun serialize(encoder: Encoder, value: PebbleSurrogate) {
        val descriptor = descriptor
        val compositeEncoder = encoder.beginStructure(descriptor)
        val stringSerializer = String.serializer()
        // Each element is written if shouldEncodeElementDefault is true for it, which Json ties to
        // its encodeDefaults setting, or if the value differs from PebbleSurrogate's default. A
        // field left out is restored to that default on decoding.
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 0) || value.id != "") {
            compositeEncoder.encodeStringElement(descriptor, 0, value.id)
        }
        // A null commitId is left out unless defaults are forced, in which case it is written as
        // an explicit JSON null.
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 1) || value.commitId !== null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 1, stringSerializer, value.commitId)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 2) || value.description != "") {
            compositeEncoder.encodeStringElement(descriptor, 2, value.description)
        }
        // List comparison uses equals, so any empty list counts as the default and is left out.
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 3) || value.testInstructions != emptyList<String>()) {
            compositeEncoder.encodeSerializableElement(descriptor, 3, ListSerializer(stringSerializer), value.testInstructions)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 4) || value.results != emptyList<PebbleResult>()) {
            compositeEncoder.encodeSerializableElement(descriptor, 4, ListSerializer(PolymorphicSerializer(ResultEntry::class)), value.results)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 5) || value.imageUrls != emptyList<String>()) {
            compositeEncoder.encodeSerializableElement(descriptor, 5, ListSerializer(stringSerializer), value.imageUrls)
        }
        // createdAt is compared with a fresh nowIso() result, so it is left out only if it equals
        // the string nowIso() returns at the moment of encoding.
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 6) || value.createdAt != nowIso()) {
            compositeEncoder.encodeStringElement(descriptor, 6, value.createdAt)
        }
        // A null updatedAt is left out, while one that toPebble had filled from createdAt and that
        // came back through PebbleSerializer is written as a string.
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 7) || value.updatedAt !== null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 7, stringSerializer, value.updatedAt)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 8) || value.agentId !== null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 8, stringSerializer, value.agentId)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 9) || value.claimedAt !== null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 9, stringSerializer, value.claimedAt)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 10) || value.email !== null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 10, stringSerializer, value.email)
        }
        // A present target is written as a nested object through the PebbleTarget serializer.
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 11) || value.target !== null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 11, PebbleTarget.serializer(), value.target)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 12) || value.sessionId !== null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 12, stringSerializer, value.sessionId)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 13) || value.candidateSessionId !== null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 13, stringSerializer, value.candidateSessionId)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 14) || value.workingOn !== null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 14, stringSerializer, value.workingOn)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 15) || value.transcriptionModel !== null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 15, stringSerializer, value.transcriptionModel)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 16) || value.platform !== null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 16, stringSerializer, value.platform)
        }
        // This call closes the object that beginStructure opened, after all seventeen elements
        // have been considered in index order.
        compositeEncoder.endStructure(descriptor)
    }
}
