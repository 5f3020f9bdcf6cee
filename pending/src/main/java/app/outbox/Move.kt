package app.outbox

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("move")
data class Move(
    val id: String,
    val from: Folder,
    val to: Folder,
) : OutboxOperation {
    /**
     * A move carries no pebble, only an id, and is filed under the destination folder.
     */
    override fun pebble(): Pebble? = null
    override fun id() = id
    override fun folder() = to
}
