package app.outbox

import kotlinx.serialization.Serializable

/**
 * A single entry in the outbox.
 */
@Serializable(with = OutboxEntrySerializer::class)
data class OutboxEntry(
  val id: String,
  val operation: OutboxOperation,
  val mediaFilenames: List<String> = emptyList(),
  /**
   * ISO 8601 timestamp
   */
  val queuedAt: String,
  val attempts: Int = 0,
  val lastAttemptAt: String? = null,
  val lastError: String? = null
) {
  // Entries are identified by id alone.
  override fun equals(other: Any?): Boolean = other is OutboxEntry && other.id == id

  /**
   * Hashes id only to stay consistent with equals. Two entries with the same id but different
   * attempts are equal, so a set keeps just one.
   */
  override fun hashCode(): Int = id.hashCode()

  // Stale after 5 attempts, or once queued at least a day before nowEpochSeconds.
  fun isStale(nowEpochSeconds: Long): Boolean {
    // Checked first, so an entry with 5 or more attempts is stale even when queuedAt cannot be
    // parsed.
    if (attempts >= 5) return true
    // A blank or unparseable queuedAt never makes an entry stale by age.
    val queuedTime = DateTimes.parseTimestamp(queuedAt) ?: return false
    // 86,400 seconds. An entry queued at epoch 1000 is stale from nowEpochSeconds 87,400.
    return nowEpochSeconds - queuedTime.toEpochSecond() >= 24 * 60 * 60
  }
}
