/*
 * Acts only on Finalize events: it clears the controller's recording, then deletes the file if
 * paused, sets Review with an NCTake built from the file's metadata when the file is non-empty, or
 * otherwise sets Failed.
 */
package app.workout.ui

import android.media.MediaMetadataRetriever
import android.os.SystemClock
import android.util.Log
import java.io.File
import Z.b
import Z.c

class RecordingResultHandler(
    private val controller: CameraController,
    private val outputFile: File,
    private val isFrontCamera: Boolean,
    private val hasAudio: Boolean
) : N2.a_2<androidx.camera.video.VideoRecordEvent> {
    override fun accept(event: androidx.camera.video.VideoRecordEvent) {
        if (event is androidx.camera.video.VideoRecordEvent.Finalize) {
            controller.recording = null
            // Returns before any state change, so neither Review nor Failed is set for a paused
            // controller.
            if (controller.isPaused) {
                outputFile.delete()
                return
            }
            // Only sets soundMessage; handling continues and the take can still reach Review.
            if (event.b == 9) {
                controller.soundMessage.value = "Videos can be up to 2 minutes long"
            }
            if (outputFile.exists() && outputFile.length() != 0L) {
                val retriever = MediaMetadataRetriever()
                val take = try {
                    retriever.setDataSource(outputFile.path)
                    val width = CameraController.extractIntMetadata(retriever, 18)
                    val height = CameraController.extractIntMetadata(retriever, 19)
                    // A value read with key 24 that is not a multiple of 180, e.g. 90 or 270,
                    // swaps width and height; 0 or 180 keeps them.
                    val (resolvedWidth, resolvedHeight) = if (CameraController.extractIntMetadata(retriever, 24) % 180 != 0) {
                        Pair(height, width)
                    } else {
                        Pair(width, height)
                    }
                    // Non-positive readings fall back to 720 by 1280.
                    val safeWidth = if (resolvedWidth > 0) resolvedWidth else 720
                    val safeHeight = if (resolvedHeight > 0) resolvedHeight else 1280
                    val duration = CameraController.extractIntMetadata(retriever, 9)
                    NCTake(outputFile, isFrontCamera, hasAudio, safeWidth, safeHeight, duration)
                } catch (e: Exception) {
                    NCTake(outputFile, isFrontCamera, hasAudio, 720, 1280, 0)
                } finally {
                    retriever.release()
                }
                if (controller.stopElapsedMillis > 0L) {
                    Log.i("NCCamera", "stop to review: ${SystemClock.elapsedRealtime() - controller.stopElapsedMillis} ms")
                }
                // Reset after logging so a later finalize logs only if a new stop time is stamped.
                controller.stopElapsedMillis = 0L
                controller.state = Review(take)
                return
            }
            controller.state = Failed(event.c?.message ?: "The recording didn't save.")
        }
    }
}
