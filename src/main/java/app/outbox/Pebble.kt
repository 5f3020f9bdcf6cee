/*
 * Holds one pebble record, whose defaults let most fields be absent, and reconciles a local copy
 * with a remote one. merge picks a whole record by score, then by update time, combines both
 * result lists by id, and keeps the later timestamp.
 */
package app.outbox

import kotlinx.serialization.Serializable
import util.isAfter

@Serializable(with = PebbleSerializer::class)
data class Pebble(
    val id: String,
    val commitId: String? = null,
    val description: String = "",
    val testInstructions: List<String> = emptyList(),
    val results: List<PebbleResult> = emptyList(),
    val imageUrls: List<String> = emptyList(),
    val createdAt: String = DateTimes.nowIso(),
    val updatedAt: String = createdAt,
    val agentId: String? = null,
    val claimedAt: String? = null,
    val email: String? = null,
    val target: PebbleTarget? = null,
    val sessionId: String? = null,
    val candidateSessionId: String? = null,
    val workingOn: String? = null,
    val transcriptionModel: String? = null,
    val platform: String? = null,
    val mediaURLs: List<String> = listOf(),
) {
    fun withMediaUrls(list: ArrayList<String>): Pebble {
        return copy(mediaURLs = list)
    }

    /**
     * Each result adds 1000 and a non-empty agentId adds only one, so 2 results with an agent
     * score 2001 against 2000 without one, while 3 results without an agent (3000) still beat 2
     * with one.
     */
    fun score() =
        results.size * 1000 + // results always count most
                if (agentId.isNullOrEmpty()) 0 else 1 // an assigned agent adds one point

    /**
     * Neither input is changed; the result is a copy of the winning record with the combined
     * results and the later updatedAt.
     */
    fun merge(remote: Pebble): Pebble {
        val remoteUpdatedAt = remote.updatedAt
        val mergedPebble: Pebble = when {
            score() > remote.score() -> this
            remote.score() > score() -> remote
            // On a score tie, isAfter on the two updatedAt strings decides; if neither is after
            // the other, remote is taken.
            isAfter(this.updatedAt, remoteUpdatedAt) -> this
            isAfter(remoteUpdatedAt, this.updatedAt) -> remote
            else -> remote
        }
        val results = results
            // merge results  using LinkedHashMap, which maintains insertion order
            // merge this.results with remote.results
            .asSequence()
            .associateBy { result -> result.id }
            .toMutableMap()
            .apply {
                // Local results are entered first, so for a shared id the local entry stays and
                // remote only adds ids missing locally.
                for (result in remote.results) {
                    putIfAbsent(result.id, result)
                }
            }.values

        // Sorting by id makes the final order independent of map order.
        return mergedPebble.copy(
            results = results.sortedBy { it.id },
            updatedAt = if (isAfter(updatedAt, remoteUpdatedAt)) updatedAt else remoteUpdatedAt
        )
    }
}
