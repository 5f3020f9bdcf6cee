/*
 * Pairs a list of directory items with an ETag string.
 */
package app.github

internal data class DirCacheEntry(val etag: String, val items: List<GitHubDirectoryItem>)
