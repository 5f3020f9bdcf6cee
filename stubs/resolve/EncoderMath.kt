// Stand-in for CameraX's VideoConfigUtil under an invented name: frame rates, bitrate scaling and
// the encoder data space.
package resolve

import android.util.Range
import videospec.VideoSettings

class FrameRates(@JvmField val captureRate: Int, @JvmField val encodeRate: Int)

object EncoderMath {
    private const val DEFAULT_FRAME_RATE = 30

    /** The expected range's upper end when given, else the spec's, else 30 fps; capture and encode match. */
    @JvmStatic
    fun resolveFrameRates(settings: VideoSettings, expected: Range<Int>?): FrameRates {
        val rate = expected?.upper ?: settings.frameRateRange.upper.takeIf { it > 0 } ?: DEFAULT_FRAME_RATE
        return FrameRates(rate, rate)
    }

    /** Scales the profile's bitrate by bit depth, frame rate, width and height, clamped to [range]. */
    @JvmStatic
    fun scaleBitrate(
        baseBitrate: Int, bitDepth: Int, baseBitDepth: Int, frameRate: Int, baseFrameRate: Int,
        width: Int, baseWidth: Int, height: Int, baseHeight: Int, range: Range<Int>,
    ): Int {
        val scaled = baseBitrate.toDouble() * bitDepth / baseBitDepth * frameRate / baseFrameRate *
            width / baseWidth * height / baseHeight
        return range.clamp(scaled.toInt())
    }

    /** 0 is MediaFormat's unspecified data space, which SDR profiles use. */
    @JvmStatic
    fun dataSpaceFor(profile: Int, mimeType: String): Int = 0
}
