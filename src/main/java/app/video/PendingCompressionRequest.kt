/*
 * Holds the settings of one video compression request.
 */
package app.video

data class PendingCompressionRequest(
    val videoPath: String,
    val quality: Int,
    val resolution: String?,
    val bitrate: Int?,
    val compressionId: String
)
