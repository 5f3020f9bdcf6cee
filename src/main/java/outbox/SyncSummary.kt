package outbox

/** Result of one outbox sync: entries synced ([count]), entries that failed, and entries left. */
data class SyncSummary(val count: Int, val failed: Int, val remaining: Int)
