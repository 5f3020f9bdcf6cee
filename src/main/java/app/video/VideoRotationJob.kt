/*
 * Rotates a video's pixels by a number of quarter turns by transcoding it into a new MP4 in the
 * app cache directory. A net angle of zero skips all work and hands the input path to the progress
 * listener on the main thread. Otherwise it reads the source's rotation metadata for logging only
 * and builds AVC video and AAC audio formats. It then starts a TranscodeRequest whose
 * SharedResources callback holds the listener, the output path and the result callback. Any
 * exception raised during this setup goes to the result callback on the main thread.
 */
package app.video

import android.content.Context
import android.media.MediaFormat
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.util.Log
import app.core.SharedResources
import app.offlinevoice.ResultCallback
import format.AudioFormatBuilder
import format.Format
import format.VideoFormatBuilder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import source.UriSource
import strategy.VideoStrategy
import transcode.TranscodeRequest
import java.io.File
import java.util.UUID

class VideoRotationJob(
    private val rotations: Int,
    private val inputPath: String,
    private val context: Context,
    private val progressListener: VideoNormalizeCallback,
    private val callback: ResultCallback,
) {
    suspend fun run() {
        try {

            Log.d("MoonNativeRotator", "Starting pixel rotation by $rotations quarter turns")
            Log.d("MoonNativeRotator", "Input: $inputPath")

            // Calculate rotation
            val rotationAngle = (rotations * 90) % 360

            // For example, 5 turns give 450 % 360 = 90, while 4 turns give 0 and take this early
            // return. Negative counts keep their sign, so -1 turn gives -90.
            if (rotationAngle == 0) {
                Log.d("MoonNativeRotator", "No rotation needed, returning original path")
                withContext(Dispatchers.Main) {
                    progressListener.invoke(inputPath)
                }
                return
            }

            // Get original metadata for logging
            val retriever = MediaMetadataRetriever()
            var originalRotation = 0
            try {
                retriever.setDataSource(inputPath)
                // Missing or non-numeric metadata leaves the original rotation at 0.
                originalRotation = retriever.extractMetadata(
                    MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION
                )?.toIntOrNull() ?: 0
            } finally {
                // Release sits in finally so that the retriever is freed even when setDataSource
                // or extractMetadata throws.
                retriever.release()
            }

            Log.d(
                "MoonNativeRotator",
                "Original metadata rotation: ${originalRotation}°, applying: ${rotationAngle}°"
            )

            // Prepare output file
            val outputPath = File(
                context.cacheDir,
                "rotated_${UUID.randomUUID()}.mp4"
            ).absolutePath

            Log.d("MoonNativeRotator", "Output: $outputPath")

            // Transcode video with pixel rotation
            val videoStrategy = VideoStrategy(1)

            val videoFormat = Format(
                VideoFormatBuilder(0).apply {
                    this.strategy = videoStrategy
                    this.frameRate = 30
                    this.bitrate = Long.MIN_VALUE
                    this.keyFrameInterval = 3f
                    this.mimeType = MediaFormat.MIMETYPE_VIDEO_AVC
                }
            )

            // Preserve audio
            val audioFormat = Format()
            audioFormat.audio = AudioFormatBuilder().apply {
                this.bitrate = Long.MIN_VALUE
                this.channelCount = -1
                this.sampleRate = -1
                this.mimeType = MediaFormat.MIMETYPE_AUDIO_AAC
            }

            val request = TranscodeRequest(
                outputPath
            ).apply {
                val uri = Uri.fromFile(File(inputPath))
                val source = UriSource(context, uri)
                sources.add(source)
                sinks.add(source)
                this.videoFormat = videoFormat
                this.audioFormat = audioFormat
                // rotationAngle is passed as is, and originalRotation plays no part in the
                // request.
                this.rotation = rotationAngle
                this.callback = SharedResources(
                    9, progressListener, outputPath, this@VideoRotationJob.callback
                )
            }

            request.build()

        } catch (e: Exception) {
            Log.e("MoonNativeRotator", "Error initiating video rotation", e)
            withContext(Dispatchers.Main) {
                // Errors are delivered on Dispatchers.Main, the same as the early return, with the
                // exception handed to ErrorMessageContinuation together with the result callback.
                ErrorMessageContinuation(callback, e, null).invokeSuspend(Unit)
            }
        }
    }
}
