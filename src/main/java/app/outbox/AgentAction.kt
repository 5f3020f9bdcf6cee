/*
 * Describes one agent action as a ResultEntry that serializes to JSON with snake_case field names.
 * Every field has a default, so JSON that lacks some of these fields still decodes.
 */
package app.outbox

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("agent_action")
data class AgentAction(
    override val at: String = "",
    @SerialName("commit_id") val commitId: String = "",
    @SerialName("commit_count") val commitCount: Int? = null,
    val model: String? = null,
    @SerialName("model_display") val modelDisplay: String? = null,
    @SerialName("identified_issue") val identifiedIssue: String? = null,
    val summary: String = "",
    val changes: List<String>? = null,
    @SerialName("detailed_description") val detailedDescription: String? = null,
    @SerialName("image_urls") val imageUrls: List<String> = emptyList()
) : ResultEntry {
    /**
     * The id is built from commitId and at, so for example "abc" and "t1" give
     * "agent_action-abc-t1". If both are empty, the id is just "agent_action--".
     */
    override val id: String
        get() = "agent_action-$commitId-$at"
}
