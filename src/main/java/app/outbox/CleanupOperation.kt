/*
 * Outbox operation that carries only an id and a folder; it has no pebble, so pebble always reads
 * null.
 */
package app.outbox

import kotlinx.serialization.Serializable

@Serializable(with = CleanupOperationSerializer::class)
data class CleanupOperation(
  override val id: String,
  override val folder: Folder
) : OutboxOperation {
  override val pebble: Pebble? get() = null

  override fun toString(): String = "Cleanup(id=$id, folder=$folder)"
}
