package app.video

import android.content.Context
import android.util.Log
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Mirrors the video at [sourcePath] and reports the result to the callbacks on the main thread.
 */
suspend fun mirrorVideoJob(
    context: Context,
    sourcePath: String,
    onSuccess: (String) -> Unit,
    onError: (String) -> Unit
) {
    try {
        // Whatever refreshToken returns is handed to onSuccess as the mirrored path.
        val mirroredPath = refreshToken(context, sourcePath)
        withContext(Dispatchers.Main) {
            onSuccess(mirroredPath)
        }
    } catch (e: Exception) {
        Log.e("VideoMirror", "Error mirroring video", e)
        withContext(Dispatchers.Main) {
            // A message-less exception falls back to toString, so onError always gets a non-null
            // string.
            onError(e.message ?: e.toString())
        }
    }
}
