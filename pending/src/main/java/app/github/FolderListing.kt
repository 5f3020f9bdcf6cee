package app.github

/**
 * Result of a folder listing: the listed [items] and the raw item count [rawCount].
 */
data class FolderListing(val items: List<GitTreeNode>, val rawCount: Int)
