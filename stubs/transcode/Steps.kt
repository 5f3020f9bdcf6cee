// Stand-in for a media transcoder's engine, track strategy, output and pipeline steps under invented
// names: a pipeline is the chain of its steps (reader, decoder, format, writer) in order.
package transcode

import android.media.MediaFormat


/** The formats of the source's tracks. */
class EngineSource(private val formats: Map<track.TrackKind, MediaFormat>) {
    fun trackFormat(type: track.TrackKind): MediaFormat? = formats[type]
}

class TranscodeEngine(val source: EngineSource)

/** Whether a track is passed through or transcoded, and to what format. */
class TrackStrategy(val passThrough: Boolean, val outputFormat: MediaFormat?)

class OutputTarget(val path: String)

class ReaderStep(val engine: TranscodeEngine, val track: track.TrackKind)
class DecoderStep(val track: track.TrackKind, val strategy: TrackStrategy)
class FormatStep(val format: MediaFormat)
class WriterStep(val output: OutputTarget, val track: track.TrackKind)

class StepChain(val steps: List<Any>) {
    fun then(step: Any): StepChain = StepChain(steps + step)
}
