package app.github

import kotlinx.serialization.Serializable

/** One entry of a Git tree. */
@Serializable(with = TreeEntrySerializer::class)
data class TreeEntry(
    val path: String,
    val type: String,
    val sha: String,
)
