package app.outbox

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("verdict")
data class Verdict(
    val pebble: Pebble,
    val source: Folder,
    val destination: Folder
) : OutboxOperation {
    override fun pebble() = pebble
    override fun id() = pebble.id
    /**
     * The verdict is filed under its destination folder, not its source.
     */
    override fun folder() = destination
}
