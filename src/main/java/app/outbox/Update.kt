/*
 * Records an outbox update that carries a whole pebble into a folder, taking its id from that
 * pebble.
 */
package app.outbox

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("update")
data class Update(
    override val pebble: Pebble,
    override val folder: Folder,
) : OutboxOperation {
    override val id get() = pebble.id
}
