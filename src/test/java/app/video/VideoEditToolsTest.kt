package app.video

import android.media.MediaFormat
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.os.Looper
import com.selremex.clientapp.MainActivity
import io.flutter.plugin.common.MethodChannel
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaCodec
import org.robolectric.shadows.ShadowMediaExtractor
import org.robolectric.shadows.ShadowMediaMetadataRetriever
import org.robolectric.shadows.util.DataSource
import java.io.File
import java.time.Duration

/**
 * The editing tools of moon_native/video_tools (tag rotation, pixel rotation, normalize, mirror) as MainActivity's
 * engine creates them. The device's extractor, codecs and muxer are Robolectric's shadows: the extractor gives one
 * 160x120 I420 frame whose every row counts 0..159, codecs pass buffers through, the muxer writes the samples as they come.
 */
@RunWith(RobolectricTestRunner::class)
class VideoEditToolsTest {
    private val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    private val dart = MethodChannel(activity.flutterEngine!!.dartExecutor.dartSide, "moon_native/video_tools")
    private val video = File(activity.cacheDir, "edit-test.mp4").apply { writeBytes(File("examples/sample.mp4").readBytes()) }.absolutePath
    private val frame = ByteArray(160 * 120 * 3 / 2) { (it % 160).toByte() }

    init {
        ShadowMediaExtractor.addTrack(DataSource.toDataSource(video), MediaFormat.createVideoFormat(MediaFormat.MIMETYPE_VIDEO_AVC, 160, 120), frame)
    }

    @After
    fun reset() {
        ShadowMediaMetadataRetriever.reset()
        ShadowMediaCodec.clearCodecs()
    }

    private fun call(method: String, arguments: Any? = null): Any? {
        var reply: Any? = "no reply"
        var answered = false
        dart.invokeMethod(method, arguments, object : MethodChannel.Result {
            override fun success(result: Any?) { reply = result; answered = true }
            override fun error(errorCode: String, errorMessage: String?, errorDetails: Any?) { reply = "$errorCode $errorMessage"; answered = true }
            override fun notImplemented() { reply = "notImplemented"; answered = true }
        })
        val deadline = System.currentTimeMillis() + 10_000
        while (!answered && System.currentTimeMillis() < deadline) {
            Thread.sleep(5)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(5))
        }
        return reply
    }

    @Test
    fun tagRotationCopiesTheSamplesIntoANewFile() {
        val rotated = call("rotateVideo", mapOf("path" to video, "quarterTurns" to 1)) as String
        assertTrue(File(rotated).name.startsWith("rotated_"))
        assertArrayEquals(frame, File(rotated).readBytes())
        // Whole turns leave the video as it is.
        assertEquals(video, call("rotateVideo", mapOf("path" to video, "quarterTurns" to -4)))
    }

    @Test
    fun mirrorReversesEveryRowOfTheFrame() {
        val passThrough = ShadowMediaCodec.CodecConfig(frame.size, frame.size) { input, output -> output.put(input) }
        ShadowMediaCodec.addDecoder(MediaFormat.MIMETYPE_VIDEO_AVC, passThrough)
        ShadowMediaCodec.addEncoder(MediaFormat.MIMETYPE_VIDEO_AVC, passThrough)
        val mirrored = File(call("mirrorVideo", mapOf("path" to video)) as String)
        assertTrue(mirrored.name.startsWith("mirrored_"))
        val bytes = mirrored.readBytes()
        assertEquals(listOf(159, 158, 0), listOf(bytes[0], bytes[1], bytes[159]).map { it.toInt() and 0xff })
        // The chroma planes are 80 wide: their rows count 79..0 from the first luma row's values.
        assertEquals(listOf(79, 0), listOf(bytes[160 * 120], bytes[160 * 120 + 79]).map { it.toInt() and 0xff })

        // A portrait video is stored turned a quarter: left to right as shown is top to bottom as stored.
        val portrait = File(activity.cacheDir, "portrait.mp4").apply { writeBytes(File(video).readBytes()) }.absolutePath
        val format = MediaFormat.createVideoFormat(MediaFormat.MIMETYPE_VIDEO_AVC, 160, 120).apply { setInteger(MediaFormat.KEY_ROTATION, 90) }
        ShadowMediaExtractor.addTrack(DataSource.toDataSource(portrait), format, ByteArray(frame.size) { (it / 160).toByte() })
        val turned = File(call("mirrorVideo", mapOf("path" to portrait)) as String).readBytes()
        assertEquals(listOf(119, 119, 0), listOf(turned[0], turned[159], turned[160 * 119]).map { it.toInt() and 0xff })
    }

    @Test
    fun normalizeTurnsTaggedVideosUprightAndReportsTheTag() {
        assertEquals(mapOf("outputPath" to video, "originalRotation" to 0, "wasRotated" to false), call("normalizeVideo", mapOf("path" to video)))
        ShadowMediaMetadataRetriever.addMetadata(video, MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION, "270")
        val reply = call("normalizeVideo", mapOf("path" to video, "deleteOriginal" to true)) as Map<*, *>
        assertEquals(listOf(270, true), listOf(reply["originalRotation"], reply["wasRotated"]))
        assertTrue(File(reply["outputPath"] as String).name.startsWith("rotated_"))
        assertFalse(File(video).exists())
    }

    @Test
    fun pixelRotationAnswersWithTheTranscodersOutcome() {
        // The transcoder reads the file through its Uri, where the shadow extractor finds no track: nothing to transcode.
        val reply = call("rotateVideoPixels", mapOf("path" to video, "quarterTurns" to 5)) as Map<*, *>
        assertEquals(listOf(90, true), listOf(reply["originalRotation"], reply["wasRotated"]))
        assertTrue(File(reply["outputPath"] as String).name.startsWith("rotated_"))
        // With the frame readable there, the transcoder's video pipeline needs the encoder's input surface, which the
        // shadow codec does not give: the failure comes back as the rotation's error.
        ShadowMediaExtractor.addTrack(DataSource.toDataSource(activity, Uri.fromFile(File(video)), null),
            MediaFormat.createVideoFormat(MediaFormat.MIMETYPE_VIDEO_AVC, 160, 120), frame)
        val passThrough = ShadowMediaCodec.CodecConfig(frame.size, frame.size) { input, output -> output.put(input) }
        ShadowMediaCodec.addDecoder(MediaFormat.MIMETYPE_VIDEO_AVC, passThrough)
        ShadowMediaCodec.addEncoder(MediaFormat.MIMETYPE_VIDEO_AVC, passThrough)
        assertEquals("ROTATION_ERROR Video rotation failed: null", call("rotateVideoPixels", mapOf("path" to video, "quarterTurns" to 1)))
    }

    @Test
    fun aMissingFileGetsEachToolsError() {
        val missing = File(activity.cacheDir, "gone.mp4").absolutePath
        assertEquals(
            listOf("ROTATION_ERROR Error rotating video: no audio or video tracks", "MIRROR_ERROR no video track"),
            listOf(call("rotateVideo", mapOf("path" to missing, "quarterTurns" to 1)), call("mirrorVideo", mapOf("path" to missing))),
        )
    }
}
