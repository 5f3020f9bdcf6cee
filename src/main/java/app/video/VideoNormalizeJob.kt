/*
 * Reads a video's rotation from its metadata and returns a path with that rotation through the
 * MethodResult, either the original path when the rotation is zero or a rotated copy. The copy is
 * made by a coroutine launched on the IO dispatcher, so run returns before that result is sent.
 */
package app.video

import android.media.MediaMetadataRetriever
import android.util.Log
import app.offlinevoice.ResultCallback
import io.flutter.plugin.common.MethodChannel.Result as MethodResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class VideoNormalizeJob(
  private val videoPath: String,
  private val plugin: VideoToolsPlugin,
  private val result: MethodResult,
  private val successFlag: Boolean
) {
  /**
   * A rotation of 0 is answered on the Main dispatcher; otherwise the answer comes from the
   * launched coroutine's callbacks.
   */
  suspend fun run() {
    try {
      Log.d("MoonNative", "Starting video normalization (pixel rotation)")
      Log.d("MoonNative", "Input: $videoPath")
      
      // Get rotation angle from video metadata
      val retriever = MediaMetadataRetriever()
      // A missing or non-numeric rotation becomes null and then 0, so such files return the
      // original path.
      val rotationAngle: Int = try {
        retriever.setDataSource(videoPath)
        val rotationStr: String? = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION)
        val kotlinStringValue = rotationStr

        if (kotlinStringValue != null) {
            kotlinStringValue.toIntOrNull()
        } else {
            null
        }
      } finally {
        // The retriever is released in finally, even when setDataSource or extraction throws.
        retriever.release()
      } ?: 0
      
      Log.d("MoonNative", "Detected video rotation: $rotationAngle°")
      
      // The rotation angle divided by 90 gives the quarter-turn count: 90 gives 1, 180 gives 2 and
      // 270 gives 3.
      if (rotationAngle == 0) {
        // No rotation needed
        Log.d("MoonNative", "No rotation needed, returning original path")
        withContext(Dispatchers.Main) {
          NoRotationContinuation(result, videoPath, null).invokeSuspend(Unit)
        }
        return
      }
      
      // Number of 90-degree rotations needed
      val rotations90 = rotationAngle / 90
      
      val context = plugin.context
      // Run the pixel rotation on an IO coroutine (returns immediately)
      CoroutineScope(Dispatchers.IO).launch {
        // The outer catch covers only the metadata read and this launch call; results and errors
        // from the rotation come back through the onSuccess and onError callbacks.
        VideoRotationJob(
          rotations = rotations90,
          inputPath = videoPath,
          context = context,
          progressListener = VideoNormalizeCallback(successFlag, videoPath, result, rotationAngle),
          callback = ResultCallback(result, 5)
        ).run()
      }
    } catch (e: Exception) {
      Log.e("MoonNative", "Error normalizing video", e)
      withContext(Dispatchers.Main) {
        // Wraps the exception message in the same NORMALIZE_ERROR code the rotation's onError
        // uses.
        NormalizeErrorContinuation(result, e, null).invokeSuspend(Unit)
      }
    }
  }
}
