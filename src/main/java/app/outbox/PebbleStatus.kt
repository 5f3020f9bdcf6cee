/*
 * A pebble's test outcome, serialized as "passed" or "failed".
 */
package app.outbox

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class PebbleStatus {
    @SerialName("passed") PASSED,
    @SerialName("failed") FAILED,
}
