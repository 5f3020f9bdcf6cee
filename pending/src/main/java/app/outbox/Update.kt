package app.outbox

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("update")
data class Update(
    val pebble: Pebble,
    val folder: Folder,
) : OutboxOperation {
    override fun pebble() = pebble
    /**
     * The operation's id is always the wrapped pebble's own id.
     */
    override fun id() = pebble.id
    override fun folder() = folder
}
