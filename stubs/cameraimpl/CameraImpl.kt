// Stand-in for CameraX's StreamSpec, its implementation options, Timebase and the encoder profile
// under invented names.
package cameraimpl

import android.util.Range
import android.util.Size
import cameracore.ColorRange

/**
 * Holders of stream and encoder settings; nothing here derives or converts a value.
 */
class ConfigOptions(@JvmField val options: Map<String, Any?>)

enum class Timebase { UPTIME, REALTIME }

class VideoProfile(
    @JvmField val mimeType: String,
    @JvmField val profile: Int,
    @JvmField val bitrate: Int,
    @JvmField val frameRate: Int,
    @JvmField val width: Int,
    @JvmField val height: Int,
    @JvmField val bitDepth: Int,
)

data class StreamSpecValue(
    val resolution: Size,
    val originalConfiguredResolution: Size,
    val dynamicRange: ColorRange,
    val sessionType: Int,
    val expectedFrameRateRange: Range<Int>,
    val implementationOptions: ConfigOptions?,
    val zslDisabled: Boolean,
)
