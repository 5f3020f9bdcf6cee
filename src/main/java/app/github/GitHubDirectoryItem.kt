package app.github

import kotlinx.serialization.Serializable

/** The shape of a single item in a GitHub directory listing payload. */
@Serializable(with = GitHubDirectoryItemSerializer::class)
data class GitHubDirectoryItem(
    val name: String = "",
    val path: String = "",
    val sha: String = "",
    val type: String = "",
)
