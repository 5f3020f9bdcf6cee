// Stand-in for a media transcoder's per-track maps, sources, segments and codec entries under invented names.
package transcode

import pipeline.Pipeline
import source.MediaSource
import track.TrackKind

/** One value per track type. */
open class TrackSlots(audio: Any?, video: Any?) {
    private val values = arrayOf(audio, video)

    fun valueFor(type: TrackKind): Any? = values[type.ordinal]

    fun has(type: TrackKind): Boolean = values[type.ordinal] != null

    fun put(type: TrackKind, value: Any?) {
        values[type.ordinal] = value
    }
}

/** The source lists of each track. */
class TrackSources(audio: List<MediaSource>?, video: List<MediaSource>?) : TrackSlots(audio, video) {
    @Suppress("UNCHECKED_CAST")
    fun sourcesFor(type: TrackKind): List<MediaSource> = valueFor(type) as List<MediaSource>? ?: emptyList()
}

/** The codec entries of each track, made for [owner]. */
class CodecSlots(@JvmField val owner: Any?) : TrackSlots(null, null)

class TrackSegment(@JvmField val type: TrackKind, @JvmField val index: Int, @JvmField val pipeline: Pipeline) {
    @JvmField var state: Any? = null
}

class CodecEntry(@JvmField val surfaceHolder: SurfaceEntry?)

/** A codec's input surface: its window surface and the GL core that draws into it. */
class SurfaceEntry(@JvmField val window: Any, @JvmField val core: Any)
