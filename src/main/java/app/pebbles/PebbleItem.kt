/*
 * Immutable display model of one pebble: title text, verdict badge, results, media URLs and paths,
 * upload flags and commit data. The id is a fresh random UUID unless the caller supplies one.
 * needsUpdate compares the app's build against the latest known commit.
 */
package app.pebbles

import app.outbox.ResultEntry
import java.util.UUID

data class PebbleItem(
    val id: String = UUID.randomUUID().toString(),
    val stableId: String,
    val title: String,
    val subtitle: String?,
    val icon: String,
    val verdict: PebbleBadge?,
    val results: List<ResultEntry>,
    val testInstructions: List<String>,
    val updatedAt: String,
    val imageUrls: List<String>,
    val reportImageUrls: List<String>,
    val reportImagePaths: List<String>,
    val agentImagePaths: List<String>,
    val pendingNotes: String? = null,
    val latestCommitId: String?,
    val email: String?,
    val audioFilename: String?,
    val audioUrl: String?,
    val transcriptionModel: String?,
    val workingOn: String?,
    val isPendingUpload: Boolean,
    val isUploadStuck: Boolean,
    val currentCommitHash: String,
    val latestCommitCount: Int?,
    val currentAppCommitCount: String,
) {
    val needsUpdate: Boolean
        get() {
            val latest = latestCommitCount ?: 0
            val c = currentAppCommitCount.toIntOrNull() ?: 0
            // Counts take priority when both are positive: latest 12 against app "10" gives true.
            // A non-numeric app count parses to 0 and falls through to the hash check.
            if (latest > 0 && c > 0) {
                return latest > c
            }
            // True only if a latest id exists, the current hash is not "unknown", and the hash
            // neither equals the id nor starts with it, so id "abc" against hash "abc123" gives
            // false.
            val id = latestCommitId
            return !id.isNullOrEmpty() &&
                currentCommitHash != "unknown" &&
                id != currentCommitHash &&
                !currentCommitHash.startsWith(id, false)
        }
}
