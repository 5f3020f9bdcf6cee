/*
 * Holds repository, branch, key names and current commit details, and turns each Folder into a
 * subdirectory path under pebblesPath.
 */
package app.outbox

data class PebblesConfig(
    val githubRepo: String,
    val githubBranch: String,
    val patKey: String,
    val pebblesPath: String,
    val currentCommitHash: String,
    val currentCommitMessage: String,
    val commitCount: String,
    val iconMapping: Map<String, String>,
    val defaultIcon: String,
    val openRouterKeyKey: String = "openrouter_api_key",
    val emailKey: String = "pebbles_user_email",
) {
    /**
     * The when has no else branch, so it must cover every Folder value. For example, pebblesPath
     * "p" with HUMAN gives "p/human".
     */
    fun folderPath(folder: Folder): String = when (folder) {
        Folder.QUEUE -> "$pebblesPath/queue"
        Folder.AGENT -> "$pebblesPath/agent"
        Folder.HUMAN -> "$pebblesPath/human"
        Folder.DONE -> "$pebblesPath/done"
    }
}
