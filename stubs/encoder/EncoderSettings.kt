// Stand-in for CameraX's AudioEncoderConfig and VideoEncoderConfig (with its builder) under invented names.
package encoder

import android.util.Size
import cameraimpl.Timebase

data class AudioEncoderSettings(
    val mimeType: String,
    val profile: Int,
    val inputTimebase: Timebase,
    val bitrate: Int,
    val captureSampleRate: Int,
    val encodeSampleRate: Int,
    val channelCount: Int,
)

data class VideoEncoderSettings(
    val mimeType: String,
    val inputTimebase: Timebase,
    val resolution: Size,
    val bitrate: Int,
    val captureFrameRate: Int,
    val encodeFrameRate: Int,
    val profile: Int,
    val dataSpace: Int,
) {
    class Builder {
        var mimeType: String? = null
        var inputTimebase: Timebase? = null
        var resolution: Size? = null
        /**
         * The bitrate and both frame rates default to 0 here, so build() accepts them unset, while
         * an AutoValue builder throws for any required property left unset.
         */
        var bitrate: Int = 0
        var captureFrameRate: Int = 0
        var encodeFrameRate: Int = 0
        var profile: Int = -1
        var dataSpace: Int = 0

        fun build(): VideoEncoderSettings = VideoEncoderSettings(
            checkNotNull(mimeType) { "Missing mimeType" }, checkNotNull(inputTimebase) { "Missing inputTimebase" },
            checkNotNull(resolution) { "Missing resolution" }, bitrate, captureFrameRate, encodeFrameRate, profile, dataSpace,
        )
    }

    companion object {
        @JvmStatic
        fun builder() = Builder()
    }
}
