package app.workout.ui

import android.content.Context
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraManager
import android.media.MediaMetadataRetriever
import android.util.Size
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import androidx.camera.video.FileOutputOptions
import androidx.camera.video.VideoRecordEvent
import androidx.compose.runtime.Composition
import androidx.compose.runtime.tooling.CompositionData
import androidx.compose.runtime.tooling.CompositionGroup
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowCameraCharacteristics
import org.robolectric.shadows.ShadowMediaMetadataRetriever
import org.robolectric.shadows.StreamConfigurationMapBuilder
import java.io.File
import java.util.UUID

/**
 * The camera's part of a form recording, which CameraX cannot play here (no encoder): the take's
 * finalize event reaches the app's [RecordingResultHandler] with a short video file, as the
 * device's recorder would deliver it once the recording stops.
 */
object FormRecorderDevice {
    /** A back camera (with a torch) and a front camera, as CameraX's Camera2 layer reads them. */
    fun installCameras(context: Context) {
        val manager = context.getSystemService(CameraManager::class.java)
        for ((id, facing) in listOf("0" to CameraCharacteristics.LENS_FACING_BACK, "1" to CameraCharacteristics.LENS_FACING_FRONT)) {
            val characteristics = ShadowCameraCharacteristics.newCameraCharacteristics()
            val shadow = shadowOf(characteristics)
            shadow.set(CameraCharacteristics.LENS_FACING, facing)
            // Stream formats by their HAL numbers: 0x21 JPEG, 0x22 private, 0x23 YUV.
            shadow.set(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP, StreamConfigurationMapBuilder.newBuilder().apply {
                for (format in listOf(0x21, 0x22, 0x23)) for (size in listOf(Size(1920, 1080), Size(1280, 720), Size(640, 480))) addOutputSize(format, size)
            }.build())
            shadow.set(CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL, CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL_FULL)
            shadow.set(CameraCharacteristics.SENSOR_ORIENTATION, if (facing == CameraCharacteristics.LENS_FACING_BACK) 90 else 270)
            shadow.set(CameraCharacteristics.REQUEST_AVAILABLE_CAPABILITIES, intArrayOf(CameraCharacteristics.REQUEST_AVAILABLE_CAPABILITIES_BACKWARD_COMPATIBLE))
            shadow.set(CameraCharacteristics.FLASH_INFO_AVAILABLE, facing == CameraCharacteristics.LENS_FACING_BACK)
            shadowOf(manager).addCamera(id, characteristics)
        }
    }

    /** The form recorder of the screens under [root], found in their compositions. */
    fun recorderIn(root: View): CameraController? {
        val tag = root.getTag(androidx.compose.ui.R.id.wrapped_composition_tag)
        if (tag != null) {
            val original = tag.javaClass.getDeclaredField("original").apply { isAccessible = true }.get(tag) as Composition
            val table = original.javaClass.getDeclaredField("slotTable").apply { isAccessible = true }.get(original) as CompositionData
            find(table.compositionGroups)?.let { return it }
        }
        if (root is ViewGroup) for (i in 0 until root.childCount) recorderIn(root.getChildAt(i))?.let { return it }
        return null
    }

    private fun find(groups: Iterable<CompositionGroup>): CameraController? {
        for (group in groups) {
            group.data.firstOrNull { it is CameraController }?.let { return it as CameraController }
            find(group.compositionGroups)?.let { return it }
        }
        return null
    }

    /**
     * Finalizes the take of [controller]: a short video file of [durationMs] (1280x720, turned 90
     * degrees as a phone records upright) and the event, with [error] as CameraX reports it (9 when
     * the duration limit stopped it). Returns the file.
     */
    fun finishRecording(controller: CameraController, durationMs: Long = 4_000L, error: Int = 0): File {
        val file = File(controller.context.cacheDir, "form_${UUID.randomUUID()}.mp4")
        file.writeBytes(ByteArray(2048) { (it % 251).toByte() })
        for ((key, value) in mapOf(
            MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH to "1280",
            MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT to "720",
            MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION to "90",
            MediaMetadataRetriever.METADATA_KEY_DURATION to durationMs.toString(),
        )) ShadowMediaMetadataRetriever.addMetadata(file.path, key, value)
        val wasFront = controller.isFrontCamera
        val hasAudio = !controller.isAudioMuted
        RecordingResultHandler(controller, file, wasFront, hasAudio).accept(finishEvent(file, durationMs, error))
        return file
    }

    /** The finalize event CameraX sends for the take in [file]. */
    fun finishEvent(file: File, durationMs: Long = 4_000L, error: Int = 0): VideoRecordEvent {
        val options = FileOutputOptions.Builder(file).build()
        val stats = call(Class.forName("androidx.camera.video.RecordingStats"), "of", durationMs * 1_000_000, file.length(),
            call(Class.forName("androidx.camera.video.AudioStats"), "of", 0, null, 0.0, 0L))
        val results = call(Class.forName("androidx.camera.video.OutputResults"), "of", Uri.fromFile(file))
        val event = if (error == 0) {
            call(VideoRecordEvent::class.java, "finalize", options, stats, results)
        } else {
            call(VideoRecordEvent::class.java, "finalizeWithError", options, stats, results, error, null)
        } as VideoRecordEvent
        return event
    }

    private fun call(owner: Class<*>, name: String, vararg args: Any?): Any? =
        owner.declaredMethods.first { it.name == name && it.parameterCount == args.size }.apply { isAccessible = true }.invoke(null, *args)
}
