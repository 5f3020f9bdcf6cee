/*
 * Outbox operation that creates a pebble in a folder; its id is taken from the pebble's id.
 */
package app.outbox

import kotlinx.serialization.Serializable

@Serializable(with = CreateOperationSerializer::class)
data class CreateOperation(
  override val pebble: Pebble,
  override val folder: Folder
) : OutboxOperation {
  override val id: String get() = pebble.id

  override fun toString(): String = "Create(pebble=$pebble, folder=$folder)"
}
