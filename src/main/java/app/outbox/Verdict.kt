/*
 * Records an outbox verdict that sends a pebble from a source folder to a destination, which
 * serves as its folder.
 */
package app.outbox

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("verdict")
data class Verdict(
    override val pebble: Pebble,
    val source: Folder,
    val destination: Folder
) : OutboxOperation {
    override val id get() = pebble.id
    override val folder get() = destination
}
