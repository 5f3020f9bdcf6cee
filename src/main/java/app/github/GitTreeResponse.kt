/*
 * Holds a tree's sha, its nodes and a truncated flag, each with a default.
 */
package app.github

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer

@Serializable(with = GitTreeResponseSerializer::class)
@ExperimentalSerializationApi
data class GitTreeResponse(
    val sha: String = "",
    val tree: List<GitTreeNode> = emptyList(),
    val truncated: Boolean = false
) {
    companion object {
        /**
         * Indexed by element position. Only slot 1, the node list, has a serializer; it is built
         * lazily and shared by GitTreeResponseSerializer.
         */
        internal val lazySerializers = arrayOf<Lazy<KSerializer<*>>?>(
            null,
            lazy(LazyThreadSafetyMode.PUBLICATION) { ListSerializer(GitTreeNode.serializer()) },
            null
        )
    }
}
