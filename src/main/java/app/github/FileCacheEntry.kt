/*
 * Pairs file bytes with an ETag and a sha string.
 */
package app.github

internal data class FileCacheEntry(
    val etag: String,
    val data: ByteArray,
    val sha: String,
)
