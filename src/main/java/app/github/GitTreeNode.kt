/*
 * Holds one tree node's path, type and sha, each empty by default, handled by
 * GitTreeNodeSerializer.
 */
package app.github

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.Serializable

@Serializable(with = GitTreeNodeSerializer::class)
@ExperimentalSerializationApi
data class GitTreeNode(val path: String = "", val type: String = "", val sha: String = "")
