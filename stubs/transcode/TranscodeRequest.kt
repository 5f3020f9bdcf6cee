// Stand-in for the transcoder's options builder under an invented name: build() hands the request to com.otaliastudios.transcoder's Transcoder and reports to the rotation listener.
package transcode

import com.otaliastudios.transcoder.Transcoder
import com.otaliastudios.transcoder.TranscoderListener
import com.otaliastudios.transcoder.common.TrackType
import com.otaliastudios.transcoder.source.DataSource
import com.otaliastudios.transcoder.strategy.TrackStrategy
import rotator.RotationListener

class TranscodeRequest(val outputPath: String) {
    /** The video track's sources. */
    val sources = ArrayList<DataSource>()
    /** The audio track's sources. */
    val sinks = ArrayList<DataSource>()
    var videoFormat: TrackStrategy? = null
    var audioFormat: TrackStrategy? = null
    var rotation = 0
    var callback: RotationListener? = null

    /** Starts the transcode; its progress and outcome go to [callback] on the calling looper (else the main one). */
    fun build() {
        val builder = Transcoder.into(outputPath)
        sources.forEach { builder.addDataSource(TrackType.VIDEO, it) }
        sinks.forEach { builder.addDataSource(TrackType.AUDIO, it) }
        videoFormat?.let { builder.setVideoTrackStrategy(it) }
        audioFormat?.let { builder.setAudioTrackStrategy(it) }
        val listener = callback
        builder.setVideoRotation(rotation).setListener(object : TranscoderListener {
            override fun onTranscodeProgress(progress: Double) { listener?.onRotationProgress(progress) }
            override fun onTranscodeCompleted(successCode: Int) { listener?.onRotationCompleted(successCode) }
            override fun onTranscodeCanceled() { listener?.onRotationCancelled() }
            override fun onTranscodeFailed(exception: Throwable) {
                listener?.onRotationFailed(exception as? Exception ?: RuntimeException(exception))
            }
        }).transcode()
    }
}
