/*
 * Drives the moon_native/workout_timelapse channel of MainActivity's engine, with Robolectric's
 * MediaCodecList and MediaCodec shadows standing in for a hardware AVC encoder. Calls go through a
 * helper that polls for a reply, so answers that take several looper turns are still caught. The
 * call order is open before append and close at the end; close returns the output path. The last
 * test skips the channel: it builds a TimelapsePlugin, runs EncoderOperation directly, sets
 * lastPtsUs and drains the codec itself to see which timestamps reached the encoder.
 */
package app.video

import android.media.MediaCodecInfo.CodecCapabilities
import android.media.MediaCodecInfo.CodecProfileLevel
import android.media.MediaFormat
import android.os.Looper
import com.selremex.clientapp.MainActivity
import io.flutter.plugin.common.MethodChannel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.MediaCodecInfoBuilder
import org.robolectric.shadows.ShadowMediaCodec
import org.robolectric.shadows.ShadowMediaCodecList
import java.io.File
import java.time.Duration

/** The workout timelapse channel as MainActivity's engine creates it, with the device codec played by the shadows. */
@RunWith(RobolectricTestRunner::class)
class TimelapsePluginTest {
    private val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    private val dart = MethodChannel(activity.flutterEngine!!.dartExecutor.dartSide, "moon_native/workout_timelapse")
    /**
     * Output file in the app's cache directory, passed as the open call's path.
     */
    private val path = File(RuntimeEnvironment.getApplication().cacheDir, "timelapse-test.mp4").path

    private fun call(method: String, arguments: Any? = null): Any? {
        var reply: Any? = "no reply"
        // A separate flag is needed because null is a real reply, as close gives with nothing
        // open.
        var answered = false
        dart.invokeMethod(method, arguments, object : MethodChannel.Result {
            override fun success(result: Any?) { reply = result; answered = true }
            override fun error(errorCode: String, errorMessage: String?, errorDetails: Any?) { reply = errorCode; answered = true }
            override fun notImplemented() { reply = "notImplemented"; answered = true }
        })
        val deadline = System.currentTimeMillis() + 10_000
        // Sleeps and idles in 5 ms steps until answered or 10 seconds pass; on timeout the reply
        // stays "no reply".
        while (!answered && System.currentTimeMillis() < deadline) {
            Thread.sleep(5)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(5))
        }
        return reply
    }

    /** A hardware AVC encoder as a device would list it; the shadow codec copies input to output. */
    private fun addAvcEncoder() {
        val format = MediaFormat().apply {
            setString(MediaFormat.KEY_MIME, MediaFormat.MIMETYPE_VIDEO_AVC)
            setInteger(MediaFormat.KEY_WIDTH, 1920)
            setInteger(MediaFormat.KEY_HEIGHT, 1080)
        }
        // High profile at level 5.1 with the flexible YUV 4:2:0 color format, as a device encoder
        // would list it.
        val capabilities = MediaCodecInfoBuilder.CodecCapabilitiesBuilder.newBuilder().setMediaFormat(format)
            .setIsEncoder(true)
            .setProfileLevels(arrayOf(CodecProfileLevel().apply { profile = CodecProfileLevel.AVCProfileHigh; level = CodecProfileLevel.AVCLevel51 }))
            .setColorFormats(intArrayOf(CodecCapabilities.COLOR_FormatYUV420Flexible)).build()
        ShadowMediaCodecList.addCodec(MediaCodecInfoBuilder.newBuilder().setName("c2.device.avc.encoder")
            .setIsEncoder(true).setIsHardwareAccelerated(true).setCapabilities(capabilities).build())
        // 4096-byte input and output buffers; each input is copied unchanged to an output, which
        // keeps its presentation time.
        ShadowMediaCodec.addEncoder("c2.device.avc.encoder", ShadowMediaCodec.CodecConfig(4096, 4096) { input, output -> output.put(input) })
    }

    /**
     * A 32x32 YUV 4:2:0 frame: a 1024-byte luma plane and two 256-byte chroma planes, with row
     * stride equal to plane width and a pixel stride of 1.
     */
    private fun frame(ptsMs: Int) = mapOf(
        "width" to 32, "height" to 32, "planes" to listOf(ByteArray(32 * 32), ByteArray(16 * 16), ByteArray(16 * 16)),
        "bytesPerRow" to listOf(32, 16, 16), "bytesPerPixel" to listOf(1, 1, 1), "ptsMs" to ptsMs,
    )

    @Test
    fun opensAppendsAndClosesWithTheDeviceEncoder() {
        addAvcEncoder()
        // With an encoder registered, isSupported is true and open reports "h264" as the codec it
        // used.
        assertEquals(listOf(true, "h264"), listOf(call("isSupported"), call("open", mapOf("path" to path, "width" to 32, "height" to 32, "rotation" to 90))))
        // The shadow codec hands out no input image, so the frame goes back to it empty and counts as dropped.
        assertEquals(false, call("append", frame(0)))
        assertEquals(path, call("close"))
    }

    @Test
    fun closeWithNothingOpenIsNullAndOpenWithoutEncoderOrPathFails() {
        // Before any encoder is added, close gives null, isSupported false, and open fails with
        // timelapse_failed.
        assertEquals(listOf(null, false, "timelapse_failed"),
            listOf(call("close"), call("isSupported"), call("open", mapOf("path" to path, "width" to 32, "height" to 32))))
        addAvcEncoder()
        // Even with an encoder, open without a path fails, and an append after that failed open
        // returns false.
        assertEquals(listOf("timelapse_failed", false), listOf(call("open", mapOf("width" to 32, "height" to 32)), call("append", frame(0))))
    }

    @Test
    fun aFrameThatDoesNotMoveTimeForwardNeverReachesTheEncoder() {
        addAvcEncoder()
        val plugin = TimelapsePlugin(activity.flutterEngine!!.dartExecutor.binaryMessenger)
        EncoderOperation(plugin, io.flutter.plugin.common.MethodCall("open", mapOf("path" to path, "width" to 32, "height" to 32)), 0).invoke()
        // 500 ms is 500,000 µs, so frame(500) repeats the last timestamp and frame(400) goes back
        // in time.
        plugin.lastPtsUs = 500_000L
        val same = EncoderOperation(plugin, io.flutter.plugin.common.MethodCall("append", frame(500)), 1).invoke()
        val earlier = EncoderOperation(plugin, io.flutter.plugin.common.MethodCall("append", frame(400)), 1).invoke()
        // What the encoder was given comes out of it with its timestamp.
        val info = android.media.MediaCodec.BufferInfo()
        val outputs = mutableListOf<Long>()
        // A zero timeout never waits; -1 means no output is ready yet and ends the loop, while
        // other negative codes are skipped.
        fun drain() { while (true) { val i = plugin.codec!!.dequeueOutputBuffer(info, 0); if (i == -1) break; if (i >= 0) { outputs += info.presentationTimeUs; plugin.codec!!.releaseOutputBuffer(i, false) } } }
        drain()
        // Copied before the next append, so it holds only what the two rejected frames produced.
        val afterRejected = outputs.toList()
        // 600 ms becomes 600,000 µs, later than the last timestamp, so this frame is accepted.
        EncoderOperation(plugin, io.flutter.plugin.common.MethodCall("append", frame(600)), 1).invoke()
        drain()
        // Only the later frame reached the encoder.
        assertEquals(listOf(false, false, emptyList<Long>(), listOf(600_000L)), listOf(same, earlier, afterRejected, outputs))
        // Releases the codecs this direct open created.
        plugin.releaseCodecs()
    }
}
