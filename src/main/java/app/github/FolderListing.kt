package app.github

import app.outbox.Pebble

/**
 * Result of a folder listing: the listed [items] and the raw item count [rawCount].
 */
data class FolderListing(val items: List<Pebble>, val rawCount: Int)
