package app.outbox

import kotlinx.serialization.Serializable

/**
 * The four folders of the pebbles repository. [key] names the folder's local cache file and
 * [title] is its label ("Move to Done").
 */
@Serializable
enum class Folder(val key: String, val title: String) {
    HUMAN("human", "Human"),
    AGENT("agent", "Agent"),
    QUEUE("queue", "Queue"),
    DONE("done", "Done"),
}
