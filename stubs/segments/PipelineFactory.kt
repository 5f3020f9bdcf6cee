// Stand-in for a media transcoder's pipeline builder callback under an invented name.
package segments

import track.TrackKind

fun interface PipelineFactory {
    fun invoke(type: TrackKind, index: Int, count: Int, source: Any?, sink: Any?): Any?
}
