/*
 * Describes an outbox move between two folders; it carries no pebble and reports its destination
 * as its folder.
 */
package app.outbox

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("move")
data class Move(
    override val id: String,
    val from: Folder,
    val to: Folder,
) : OutboxOperation {
    override val pebble: Pebble? get() = null
    override val folder get() = to
}
