package app.github

import kotlinx.serialization.Serializable

/**
 * Tree entries stored with their etag. Both fields are required when decoding.
 */
@Serializable
internal data class TreeCacheEntry(
    val etag: String,
    val entries: List<TreeEntry>,
)
