/*
 * Rotates a video by rewriting its rotation metadata, not its pixels. rotateVideo adds the
 * requested quarter turns to any rotation already tagged on a video track. It then copies every
 * audio and video sample unchanged into a new MP4 in the cache directory, using the combined
 * orientation hint. It reports the new path through onSuccess, or the exception through onError,
 * both on the main dispatcher. Zero quarter turns hand back the input path without creating a
 * file.
 */
package app.video

import android.content.Context
import android.media.MediaCodec
import android.media.MediaExtractor
import android.media.MediaFormat
import android.media.MediaMuxer
import android.util.Log
import app.offlinevoice.ResultCallback
import java.io.File
import java.nio.ByteBuffer
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun rotateVideo(rotation: Int, context: Context, inputPath: String, onSuccess: ResultCallback, onError: ResultCallback) {
    val startedAt = System.currentTimeMillis()
    // Quarter turns, normalised to 0, 90, 180 or 270 degrees
    val appliedRotation = ((rotation % 4) + 4) % 4 * 90
    // For example, a rotation of -1 gives ((-1 % 4) + 4) % 4 = 3, which is 270 degrees, and a
    // rotation of 4 gives 0 and returns here.
    if (appliedRotation == 0) {
        withContext(Dispatchers.Main) { StringCallbackContinuation(onSuccess, inputPath, null).invokeSuspend(Unit) }
        return
    }
    val outputFile = File(context.cacheDir, "rotated_${UUID.randomUUID()}.mp4")
    val extractor = MediaExtractor()
    var muxer: MediaMuxer? = null
    var muxerStarted = false
    try {
        extractor.setDataSource(inputPath)
        var inputRotation = 0
        // If several video tracks carry a rotation tag, the last one's value wins.
        for (index in 0 until extractor.trackCount) {
            val format = extractor.getTrackFormat(index)
            val mime = format.getString(MediaFormat.KEY_MIME)
            if (mime?.startsWith("video/") == true && format.containsKey(MediaFormat.KEY_ROTATION)) {
                inputRotation = format.getInteger(MediaFormat.KEY_ROTATION)
            }
        }
        // For example, a tag of 90 plus an applied 270 gives 360 % 360 = 0.
        val finalRotation = (inputRotation + appliedRotation) % 360
        Log.d("MoonNativeRotator", "Tag rotation: $inputRotation° + $appliedRotation° = $finalRotation°, input: $inputPath")
        muxer = MediaMuxer(outputFile.absolutePath, MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4)
        muxer.setOrientationHint(finalRotation)
        val indexes = HashMap<Int, Int>()
        // The direct buffer starts at 1 MiB and grows to the largest KEY_MAX_INPUT_SIZE of any
        // copied track, so each sample read into it fits.
        var maxSampleSize = 1 shl 20
        for (index in 0 until extractor.trackCount) {
            val format = extractor.getTrackFormat(index)
            val mime = format.getString(MediaFormat.KEY_MIME)
            if (mime != null && (mime.startsWith("video/") || mime.startsWith("audio/"))) {
                if (mime.startsWith("video/")) {
                    format.setInteger(MediaFormat.KEY_ROTATION, finalRotation)
                }
                if (format.containsKey(MediaFormat.KEY_MAX_INPUT_SIZE)) {
                    maxSampleSize = maxOf(maxSampleSize, format.getInteger(MediaFormat.KEY_MAX_INPUT_SIZE))
                }
                // Maps the extractor track to its muxer track; only tracks added here are
                // selected, so getValue below always finds the track of the current sample.
                indexes[index] = muxer.addTrack(format)
                extractor.selectTrack(index)
            }
        }
        if (indexes.isEmpty()) throw IllegalStateException("no audio or video tracks")
        muxer.start()
        muxerStarted = true
        val buffer = ByteBuffer.allocateDirect(maxSampleSize)
        val info = MediaCodec.BufferInfo()
        while (true) {
            val track = extractor.getSampleTrackIndex()
            if (track < 0) break
            val size = extractor.readSampleData(buffer, 0)
            if (size < 0) break
            // Extractor sync samples become muxer key frames; sizes and timestamps pass through as
            // read.
            info.set(0, size, extractor.getSampleTime(), if ((extractor.getSampleFlags() and MediaExtractor.SAMPLE_FLAG_SYNC) != 0) MediaCodec.BUFFER_FLAG_KEY_FRAME else 0)
            muxer.writeSampleData(indexes.getValue(track), buffer, info)
            extractor.advance()
        }
        // Cleared before stop() so a stop that throws is not retried in finally.
        muxerStarted = false
        muxer.stop()
        Log.d("MoonNativeRotator", "Tag rotation done in ${System.currentTimeMillis() - startedAt}ms: ${outputFile.absolutePath}")
        withContext(Dispatchers.Main) { PathCallbackJob(onSuccess, outputFile).run() }
    } catch (error: Exception) {
        Log.e("MoonNativeRotator", "Tag rotation failed", error)
        // Removes the partial output on any failure before reporting the error.
        outputFile.delete()
        withContext(Dispatchers.Main) { ErrorMessageContinuation(onError, error, null).invokeSuspend(Unit) }
    } finally {
        if (muxerStarted) {
            runCatching { muxer?.stop() }
        }
        runCatching { muxer?.release() }
        extractor.release()
    }
}
