/*
 * Drives the video and image tools through the Dart side of MainActivity's engine and checks the
 * replies on the sample video and JPEG. Each test sends a method call through call, which pumps
 * the main looper until the plugin answers. Metadata tests first load the shadow retriever through
 * describeSample, because its answers come only from what was added to it. Image tests read the
 * output size back through a bounds-only decode. Native graphics mode makes that decode, and the
 * plugin's own image work, act on real pixels.
 */
package app.video

import android.graphics.BitmapFactory
import android.media.MediaMetadataRetriever
import android.os.Looper
import com.selremex.clientapp.MainActivity
import io.flutter.plugin.common.MethodChannel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowMediaMetadataRetriever
import java.io.File
import java.time.Duration

/** The video and image tools channel as MainActivity's engine creates it, on the sample files in examples/. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class VideoToolsPluginTest {
    /**
     * JUnit makes a new test instance for each test, so every test gets its own activity and
     * engine with the plugin registered on it.
     */
    private val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    /**
     * A channel on the engine's Dart side, so invokeMethod here plays Dart calling into the native
     * plugin.
     */
    private val dart = MethodChannel(activity.flutterEngine!!.dartExecutor.dartSide, "moon_native/video_tools")
    /**
     * Resolved against the test's working directory, so the examples folder must sit there.
     */
    private val mp4 = File("examples/sample.mp4").absolutePath
    private val jpg = File("examples/sample.jpg").absolutePath

    /**
     * Sends one call and waits for its answer. Success returns the value, error returns the code
     * and message joined by a space, and notImplemented returns that word. No answer within 10
     * seconds leaves the "no reply" marker.
     */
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
            // Replies posted to the paused main looper only run when it is idled, so each round
            // both sleeps on the real clock and advances the looper 5 ms.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(5))
        }
        return reply
    }

    /** What a device's retriever reads from the sample: 160x120 tagged with [rotation]. */
    private fun describeSample(rotation: String) {
        // Starts from an empty retriever so that only the five keys below are known for the
        // sample.
        ShadowMediaMetadataRetriever.reset()
        mapOf(
            MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH to "160", MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT to "120",
            MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION to rotation, MediaMetadataRetriever.METADATA_KEY_DURATION to "1000",
            MediaMetadataRetriever.METADATA_KEY_MIMETYPE to "video/mp4",
        ).forEach { (key, value) -> ShadowMediaMetadataRetriever.addMetadata(mp4, key, value) }
    }

    private fun size(path: Any?): List<Int> {
        // inJustDecodeBounds fills outWidth and outHeight from the header without allocating
        // pixels.
        val options = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        BitmapFactory.decodeFile(path as String, options)
        return listOf(options.outWidth, options.outHeight)
    }

    @Test
    fun readsMetadataAndCompressesAndResizesTheSamples() {
        describeSample("0")
        // The reported width and height follow the rotation tag, while rawWidth and rawHeight stay
        // as stored. Bitrate is null because describeSample adds no bitrate key.
        assertEquals(
            mapOf("width" to 160, "height" to 120, "rawWidth" to 160, "rawHeight" to 120, "rotation" to 0, "durationMs" to 1000L,
                "sizeBytes" to File(mp4).length(), "mimeType" to "video/mp4", "bitrate" to null),
            call("getVideoMetadata", mapOf("path" to mp4)),
        )
        // Quality alone re-encodes without resizing, so the output keeps the sample's 160x120.
        val compressed = call("compressImage", mapOf("path" to jpg, "quality" to 50))
        assertEquals(listOf(160, 120), size(compressed))
        // maxWidth 80 halves the 160x120 sample to 80x60. The output is named by prefixing scaled_
        // to the source's name.
        val resized = call("resizeImage", mapOf("path" to jpg, "maxWidth" to 80, "quality" to 70))
        assertEquals(listOf("scaled_sample.jpg", 80, 60), listOf(File(resized as String).name) + size(resized))
    }

    @Test
    fun aQuarterTurnSwapsTheReportedWidthAndHeight() {
        val sizes = listOf("90", "270", "180").map { rotation ->
            describeSample(rotation)
            (call("getVideoMetadata", mapOf("path" to mp4)) as Map<*, *>).let { listOf(it["width"], it["height"], it["rawWidth"]) }
        }
        // 90 and 270 swap the reported sides and 180 does not. rawWidth stays 160 in every case.
        assertEquals(listOf(listOf(120, 160, 160), listOf(120, 160, 160), listOf(160, 120, 160)), sizes)
    }

    @Test
    fun resizeKeepsTheAspectRatioWhicheverLimitBinds() {
        // Only the height limit is given: 120 down to 50 scales by 50/120, so the width is
        // 160*50/120 = 66.7, stored as 67.
        assertEquals(listOf(67, 50), size(call("resizeImage", mapOf("path" to jpg, "maxHeight" to 50))))
        // With both limits at 100, the width binds: 160 down to 100 is 0.625, and 120*0.625 = 75
        // stays under the height limit.
        assertEquals(listOf(100, 75), size(call("resizeImage", mapOf("path" to jpg, "maxWidth" to 100, "maxHeight" to 100))))
        // No limit and full quality leave the original alone.
        assertEquals(jpg, call("resizeImage", mapOf("path" to jpg)))
    }

    @Test
    fun aMissingFileOrPathGetsTheToolsOwnAnswer() {
        // Robolectric's bitmap decoder leaves an empty file where it looked, so the missing file is looked for in the cache.
        val missing = File(activity.cacheDir, "missing.jpg").absolutePath
        // A missing image fails compression under its own code. Metadata for a missing video is a
        // null success, not an error. Resize with nothing decodable answers the path it was given.
        // A call without a path is rejected as invalid arguments.
        assertEquals(
            listOf("COMPRESSION_ERROR Could not decode the image", null, missing, "INVALID_ARGS Expected path"),
            listOf(call("compressImage", mapOf("path" to missing)), call("getVideoMetadata", mapOf("path" to missing)),
                call("resizeImage", mapOf("path" to missing, "maxWidth" to 10)), call("getVideoMetadata", emptyMap<String, Any>())),
        )
    }
}
