/*
 * Reads and writes Pebble values in the shape of PebbleSurrogate. When the decoder is a JSON
 * decoder it first takes the raw object and gives it an "id" if it has none, using "commit_id" or
 * a random UUID. It then decodes the patched object with the surrogate serializer and converts the
 * result with toPebble. Encoding copies each Pebble field into a surrogate and hands it to the
 * same serializer, so both directions share one descriptor and the same snake_case keys.
 */
package app.outbox

import java.util.UUID
import kotlinx.serialization.KSerializer
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonDecoder
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonObject

object PebbleSerializer : KSerializer<Pebble> {
    private val surrogateSerializer = PebbleSurrogate.serializer()
    override val descriptor = surrogateSerializer.descriptor

    override fun deserialize(decoder: Decoder): Pebble {
        // Other decoders cannot hand over the raw element, so they skip the patch, but toPebble
        // fills an empty id in the same way.
        val jsonDecoder = decoder as? JsonDecoder ?: return surrogateSerializer.deserialize(decoder).toPebble()
        // jsonObject throws if the input is not a JSON object, for example an array or a bare
        // string.
        val obj = jsonDecoder.decodeJsonElement().jsonObject
        // A missing key, a JSON null (contentOrNull gives null) and a non-primitive value all end
        // up as null here.
        val id = (obj["id"] as? JsonPrimitive)?.contentOrNull
        // Objects without an id take the commit id, or a random one, as their id.
        val patched = if (id.isNullOrEmpty()) {
            val commitId = (obj["commit_id"] as? JsonPrimitive)?.contentOrNull
            val fallback = if (!commitId.isNullOrEmpty()) commitId else UUID.randomUUID().toString()
            // Any old id key is removed before the new one is added. Example:
            // {"id":"","commit_id":"abc"} becomes {"commit_id":"abc","id":"abc"}.
            JsonObject(obj.filterKeys { it != "id" } + ("id" to JsonPrimitive(fallback)))
        } else {
            obj
        }
        // Decoding the patched element through the same Json instance keeps that instance's
        // configuration and serializers module in force.
        return jsonDecoder.json.decodeFromJsonElement(surrogateSerializer, patched).toPebble()
    }

    /**
     * updatedAt is written as held, so an updatedAt that toPebble filled from createdAt is written
     * back as an explicit updated_at.
     */
    override fun serialize(encoder: Encoder, value: Pebble) {
        surrogateSerializer.serialize(
            encoder,
            PebbleSurrogate(
                id = value.id,
                commitId = value.commitId,
                description = value.description,
                testInstructions = value.testInstructions,
                results = value.results,
                imageUrls = value.imageUrls,
                createdAt = value.createdAt,
                updatedAt = value.updatedAt,
                agentId = value.agentId,
                claimedAt = value.claimedAt,
                email = value.email,
                target = value.target,
                sessionId = value.sessionId,
                candidateSessionId = value.candidateSessionId,
                workingOn = value.workingOn,
                transcriptionModel = value.transcriptionModel,
                platform = value.platform,
            ),
        )
    }
}
