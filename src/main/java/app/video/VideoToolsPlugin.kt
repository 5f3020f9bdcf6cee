package app.video

import android.content.Context
import android.graphics.Bitmap
import android.os.Handler
import android.os.Looper
import app.offlinevoice.ResultCallback
import io.flutter.plugin.common.BinaryMessenger
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import java.io.File
import storage.DatabaseProvider
import java.util.UUID
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/**
 * Serves the video and image tools channel. Each tool runs off the main thread and answers on it.
 */
class VideoToolsPlugin(val context: Context, messenger: BinaryMessenger) : MethodChannel.MethodCallHandler {
    val channel = MethodChannel(messenger, "moon_native/video_tools")
    @JvmField
    val mainHandler = Handler(Looper.getMainLooper())
    val executor: ExecutorService = Executors.newSingleThreadExecutor()
    val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    init {
        channel.setMethodCallHandler(this)
    }

    override fun onMethodCall(call: MethodCall, result: MethodChannel.Result) {
        val path = call.argument<String>("path")
        if (path == null) {
            result.error("INVALID_ARGS", "Expected path", null)
            return
        }
        when (call.method) {
            "getVideoMetadata" -> launch(VideoMetadataContinuation(path, this, result, null))

            "compressImage" -> {
                val format = when (call.argument<String>("format")) {
                    "png" -> Bitmap.CompressFormat.PNG
                    "webp" -> Bitmap.CompressFormat.WEBP_LOSSY
                    else -> Bitmap.CompressFormat.JPEG
                }
                val extension = if (format == Bitmap.CompressFormat.JPEG) "jpg" else call.argument<String>("format")
                val outputFile = File(context.cacheDir, "compressed_${UUID.randomUUID()}.$extension")
                val quality = call.argument<Int>("quality") ?: 80
                executor.execute(ImageCompressionTask(path, outputFile, result, format, quality, outputFile.absolutePath))
            }

            "resizeImage" -> executor.execute {
                try {
                    val resized = DatabaseProvider.getDatabase(context).resizeImage(
                        path,
                        call.argument<Number>("maxWidth")?.toDouble(),
                        call.argument<Number>("maxHeight")?.toDouble(),
                        call.argument<Int>("quality") ?: 100,
                    )
                    mainHandler.post { result.success(resized) }
                } catch (e: Exception) {
                    mainHandler.post { result.error("RESIZE_ERROR", e.message, null) }
                }
            }

            "rotateVideo" -> scope.launch {
                rotateVideo(call.argument<Int>("quarterTurns") ?: 0, context, path, ResultCallback(result, 1), ResultCallback(result, 2))
            }

            "rotateVideoPixels" -> {
                val quarterTurns = call.argument<Int>("quarterTurns") ?: 0
                val progressListener = VideoNormalizeCallback(false, path, result, quarterTurns * 90 % 360)
                scope.launch { VideoRotationJob(quarterTurns, path, context, progressListener, ResultCallback(result, 2)).run() }
            }

            "normalizeVideo" -> scope.launch {
                VideoNormalizeJob(path, this@VideoToolsPlugin, result, call.argument<Boolean>("deleteOriginal") ?: false).run()
            }

            "mirrorVideo" -> scope.launch {
                mirrorVideoJob(context, path, ResultCallback(result, 3), ResultCallback(result, 4))
            }

            else -> result.notImplemented()
        }
    }

    /** Runs a compiled suspend block on the IO dispatcher. */
    @Suppress("UNCHECKED_CAST")
    private fun launch(block: Any) {
        scope.launch(block = block as suspend CoroutineScope.() -> Unit)
    }
}
