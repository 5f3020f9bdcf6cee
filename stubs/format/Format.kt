// Stand-in for the transcoder's track strategies and their builders (DefaultVideoStrategy / DefaultAudioStrategy) under invented names: hands on to com.otaliastudios.transcoder.
package format

import android.media.MediaFormat
import com.otaliastudios.transcoder.common.TrackStatus
import com.otaliastudios.transcoder.resize.Resizer
import com.otaliastudios.transcoder.strategy.DefaultAudioStrategy
import com.otaliastudios.transcoder.strategy.DefaultVideoStrategy
import com.otaliastudios.transcoder.strategy.TrackStrategy

/** DefaultVideoStrategy.Builder's settings. */
class VideoFormatBuilder(val kind: Int) {
    var strategy: Resizer? = null
    var frameRate = DefaultVideoStrategy.DEFAULT_FRAME_RATE
    var bitrate = DefaultVideoStrategy.BITRATE_UNKNOWN
    var keyFrameInterval = DefaultVideoStrategy.DEFAULT_KEY_FRAME_INTERVAL
    var mimeType: String = MediaFormat.MIMETYPE_VIDEO_AVC
}

/** DefaultAudioStrategy.Builder's settings. */
class AudioFormatBuilder {
    var bitrate = DefaultAudioStrategy.BITRATE_UNKNOWN
    var channelCount = DefaultAudioStrategy.CHANNELS_AS_INPUT
    var sampleRate = DefaultAudioStrategy.SAMPLE_RATE_AS_INPUT
    var mimeType: String = MediaFormat.MIMETYPE_AUDIO_AAC
}

/** A track strategy: the video one built from [video], or the audio one from [audio]. */
class Format(private val video: VideoFormatBuilder? = null) : TrackStrategy {
    var audio: AudioFormatBuilder? = null

    /**
     * Unlike the library builders, whose build() fixes the settings when called, this strategy is
     * made only on the first createOutputFormat call. Video wins when both are set, and later
     * changes to either builder or to audio are never seen.
     */
    private val strategy: TrackStrategy by lazy {
        val audio = audio
        if (video != null) {
            val builder = video.strategy?.let { DefaultVideoStrategy.Builder(it) } ?: DefaultVideoStrategy.Builder()
            builder.frameRate(video.frameRate).bitRate(video.bitrate).keyFrameInterval(video.keyFrameInterval).mimeType(video.mimeType).build()
        } else if (audio != null) {
            DefaultAudioStrategy.Builder().bitRate(audio.bitrate).channels(audio.channelCount).sampleRate(audio.sampleRate).mimeType(audio.mimeType).build()
        } else {
            DefaultAudioStrategy.Builder().build()
        }
    }

    override fun createOutputFormat(inputFormats: List<MediaFormat>, outputFormat: MediaFormat): TrackStatus =
        strategy.createOutputFormat(inputFormats, outputFormat)
}
