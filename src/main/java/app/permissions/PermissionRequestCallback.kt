package app.permissions

import app.video.TimelapsePlugin

/**
 * A step run by kind. Kind 4 closes the timelapse: drains what the encoder still holds, releases the
 * codec and muxer, and gives the path that was open (null when nothing was).
 */
class PermissionRequestCallback(private val target: Any?, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? {
        return when (kind) {
            4 -> {
                val plugin = target as TimelapsePlugin
                // Captured before releaseCodecs clears outputPath, and null when nothing was open.
                val path = plugin.outputPath
                plugin.drainEncoder(true)
                plugin.releaseCodecs()
                path
            }
            else -> throw IllegalArgumentException("kind $kind")
        }
    }
}
