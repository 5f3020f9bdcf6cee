/*
 * Holds the wire form of a Pebble, in which every field has a default so that any key may be
 * missing from the input. The secondary constructor takes raw decoded values and a bit mask from
 * PebbleSurrogateGeneratedSerializer. It picks each field from either its decoded value or its
 * default, and its parameter order differs from the order of the mask bits. toPebble then builds
 * the Pebble, filling an empty id and a null updatedAt.
 */
package app.outbox

import app.outbox.DateTimes.nowIso
import java.util.UUID
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * PebbleSurrogateGeneratedSerializer does the real work, so a new field here also needs a
 * descriptor element, a child serializer, a decode branch, a mask bit and an encode step there,
 * all at the same index. In the secondary constructor, a set bit for a non-null field such as id,
 * description or the lists must come with a non-null value, or the !! throws a
 * NullPointerException. The createdAt default is nowIso() taken when the object is built, whether
 * by the primary constructor or because created_at was missing.
 */
@Serializable(with = PebbleSurrogateGeneratedSerializer::class)
data class PebbleSurrogate(
    val id: String = "",
    @SerialName("commit_id") val commitId: String? = null,
    val description: String = "",
    @SerialName("test_instructions") val testInstructions: List<String> = emptyList(),
    val results: List<PebbleResult> = emptyList(),
    @SerialName("image_urls") val imageUrls: List<String> = emptyList(),
    @SerialName("created_at") val createdAt: String = nowIso(),
    @SerialName("updated_at") val updatedAt: String? = null,
    @SerialName("agent_id") val agentId: String? = null,
    @SerialName("claimed_at") val claimedAt: String? = null,
    val email: String? = null,
    val target: PebbleTarget? = null,
    @SerialName("session_id") val sessionId: String? = null,
    @SerialName("candidate_session_id") val candidateSessionId: String? = null,
    @SerialName("working_on") val workingOn: String? = null,
    @SerialName("transcription_model") val transcriptionModel: String? = null,
    val platform: String? = null,
) {
    // Used by the generated serializer: each bit of seenMask marks a field read from the input,
    // fields whose bit is clear take their default value.
    constructor(
        seenMask: Int,
        id: String?,
        commitId: String?,
        description: String?,
        createdAt: String?,
        updatedAt: String?,
        agentId: String?,
        claimedAt: String?,
        email: String?,
        sessionId: String?,
        candidateSessionId: String?,
        workingOn: String?,
        transcriptionModel: String?,
        platform: String?,
        testInstructions: List<String>?,
        results: List<PebbleResult>?,
        imageUrls: List<String>?,
        target: PebbleTarget?,
    ) : this(
        id = if ((seenMask and 0x1) == 0) "" else id!!,
        commitId = if ((seenMask and 0x2) == 0) null else commitId,
        description = if ((seenMask and 0x4) == 0) "" else description!!,
        testInstructions = if ((seenMask and 0x8) == 0) emptyList() else testInstructions!!,
        results = if ((seenMask and 0x10) == 0) emptyList() else results!!,
        imageUrls = if ((seenMask and 0x20) == 0) emptyList() else imageUrls!!,
        createdAt = if ((seenMask and 0x40) == 0) nowIso() else createdAt!!,
        updatedAt = if ((seenMask and 0x80) == 0) null else updatedAt,
        agentId = if ((seenMask and 0x100) == 0) null else agentId,
        claimedAt = if ((seenMask and 0x200) == 0) null else claimedAt,
        email = if ((seenMask and 0x400) == 0) null else email,
        target = if ((seenMask and 0x800) == 0) null else target,
        sessionId = if ((seenMask and 0x1000) == 0) null else sessionId,
        candidateSessionId = if ((seenMask and 0x2000) == 0) null else candidateSessionId,
        workingOn = if ((seenMask and 0x4000) == 0) null else workingOn,
        transcriptionModel = if ((seenMask and 0x8000) == 0) null else transcriptionModel,
        platform = if ((seenMask and 0x10000) == 0) null else platform,
    )

    /**
     * The id falls back first to commitId, if that is non-empty, and then to a fresh random UUID.
     * Calling this twice on a surrogate that has neither gives two different ids. Example: id ""
     * and commitId "" give a UUID because takeIf drops the empty commit id, while id "" and
     * commitId "c1" give "c1". A null updatedAt becomes createdAt, so the Pebble always has an
     * updatedAt.
     */
    fun toPebble(): Pebble =
        Pebble(
            id = id.ifEmpty { commitId?.takeIf { it.isNotEmpty() } ?: UUID.randomUUID().toString() },
            commitId = commitId,
            description = description,
            testInstructions = testInstructions,
            results = results,
            imageUrls = imageUrls,
            createdAt = createdAt,
            updatedAt = updatedAt ?: createdAt,
            agentId = agentId,
            claimedAt = claimedAt,
            email = email,
            target = target,
            sessionId = sessionId,
            candidateSessionId = candidateSessionId,
            workingOn = workingOn,
            transcriptionModel = transcriptionModel,
            platform = platform,
        )
}
